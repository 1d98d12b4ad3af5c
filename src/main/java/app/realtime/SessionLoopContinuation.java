/*
 * Resume point for RemoteApiClient.checkConfiguration. invokeSuspend stores the resumed value in
 * result and sets the sign bit of continuationState. It then calls checkConfiguration again with a
 * null argument and itself, and returns what that call returns.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionLoopContinuation extends ContinuationImpl {
   public int continuationState;
   public final RemoteApiClient controller;
   public Object result;

   public SessionLoopContinuation(RemoteApiClient controller, Continuation continuation) {
      super(continuation);
      this.controller = controller;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      return this.controller.checkConfiguration(null, this);
   }
}
