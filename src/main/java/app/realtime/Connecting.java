/*
 * A connection event that carries an attempt number. Equality and hashCode use only that number,
 * so two Connecting events with the same attempt are equal and hash alike. toString starts its
 * text with the class name and an attempt label, then passes the attempt on.
 */
package app.realtime;

import androidx.compose.foundation.layout.a_2;

public final class Connecting extends ConnectionEvent {
   public final int attempt;

   public Connecting(int attempt) {
      this.attempt = attempt;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Connecting)) {
         return false;
      } else {
         Connecting connecting = (Connecting)other;
         return this.attempt == connecting.attempt;
      }
   }

   public final int hashCode() {
      return Integer.hashCode(this.attempt);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Connecting(attempt=");
      return a_2.u(builder, this.attempt, ")");
   }
}
