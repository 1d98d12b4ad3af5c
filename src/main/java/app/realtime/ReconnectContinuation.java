package app.realtime;

import coroutines.internal.InterceptedContinuation;
import coroutinecontext.Continuation;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

/**
 * Keeps the url and every callback passed to connectSocket, so they survive suspension; result
 * holds the resumed value.
 */
public final class ReconnectContinuation extends InterceptedContinuation {
   public String url;
   public ActionCallback onFailure;
   public Object result;
   public Function2 onState;
   public Function1 onClose;
   public final RealtimeSocketManager connection;
   public Function1 onEvent;
   public ActionCallback onSuccess;
   public int continuationState;

   public ReconnectContinuation(RealtimeSocketManager connection, Continuation continuation) {
      super(continuation);
      this.connection = connection;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      // All six arguments are null on re-entry; connectSocket works from the fields saved here.
      return RealtimeSocketManager.connectSocket(this.connection, null, null, null, null, null, null, this);
   }
}
