/*
 * Resume point for RealtimeSocketManager.connectSocket. The url and all five callbacks are kept in
 * fields. This lets invokeSuspend record the resumed value, set the sign bit of continuationState
 * and call connectSocket again with the same arguments and itself. Unlike the other continuations
 * in this package, it passes real arguments instead of nulls.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReconnectContinuation extends ContinuationImpl {
   public String url;
   public Function0 onFailure;
   public Object result;
   public Function2 onState;
   public Function1 onClose;
   public final RealtimeSocketManager connection;
   public Function1 onEvent;
   public Function0 onSuccess;
   public int continuationState;

   public ReconnectContinuation(RealtimeSocketManager connection, Continuation continuation) {
      super(continuation);
      this.connection = connection;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      return this.connection.connectSocket(this.url, this.onSuccess, this.onFailure, this.onState, this.onClose, this.onEvent, this);
   }
}
