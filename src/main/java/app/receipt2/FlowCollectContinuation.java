/*
 * Carries BranchingFlowCollector.emit's state across a suspension. On resume it stores the result,
 * sets label's sign bit to mark a resumption, and calls emit again with a null value so emit
 * restores its progress from this object.
 */
package app.receipt2;

import app.datastore.BranchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

   public Object result;

   public int label;
   public final BranchingFlowCollector flow;

   public FlowCollectContinuation(BranchingFlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
