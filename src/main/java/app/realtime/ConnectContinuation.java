/*
 * Carries the suspended state of a RealtimeSocketManager.forwardIncoming call so that, when the
 * awaited result arrives, invokeSuspend stores it, flags the state and re-enters that method with
 * this object.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession;
import kotlin.jvm.functions.Function2;

public final class ConnectContinuation extends ContinuationImpl {
   public DefaultClientWebSocketSession paymentMethod;
   public Object result;
   public final RealtimeSocketManager connection;
   public Function2 onResult;
   public int continuationState;

   public ConnectContinuation(RealtimeSocketManager connection, Continuation continuation) {
      super(continuation);
      this.connection = connection;
   }

   public final Object invokeSuspend(Object result) {
      // Stored before re-entry so the resumed call can read it.
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      // Re-enters with null arguments, passing this object as the continuation, and returns
      // whatever forwardIncoming returns.
      return this.connection.forwardIncoming(null, null, null, this);
   }
}
