/*
 * A CancellationException that keeps its own message text, which getMessage returns instead of the
 * superclass message.
 */
package app.realtime;

import java.util.concurrent.CancellationException;

public final class ConnectionFailedException extends CancellationException {
   public final String message;

   public ConnectionFailedException(String message) {
      this.message = message;
   }

   public final String getMessage() {
      return this.message;
   }
}
