/*
 * Resume point for TransactionRemoteApi.createAccountingReport. invokeSuspend saves the resumed
 * value, sets the sign bit of continuationState and calls that method again with null and false
 * arguments and itself as continuation. The flag field is neither read nor written here.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReconnectStepContinuation extends ContinuationImpl {
   public boolean flag;
   public final TransactionRemoteApi controller;
   public Object result;
   public int continuationState;

   public ReconnectStepContinuation(TransactionRemoteApi controller, Continuation continuation) {
      super(continuation);
      this.controller = controller;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspend function's state machine.
      this.continuationState |= Integer.MIN_VALUE;
      return this.controller.createAccountingReport(null, null, null, null, false, null, this);
   }
}
