/*
 * Resume point for RemoteApiClient.changeUserName. invokeSuspend stores the value it resumed with
 * and sets the sign bit of continuationState. It then calls changeUserName with two null arguments
 * and itself, and returns that call's result.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionCallContinuation extends ContinuationImpl {
   public final RemoteApiClient controller;
   public Object result;
   public int continuationState;

   public SessionCallContinuation(RemoteApiClient controller, Continuation continuation) {
      super(continuation);
      this.controller = controller;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      return this.controller.changeUserName(null, null, this);
   }
}
