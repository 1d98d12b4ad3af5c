/*
 * Suspension state for SocketFlowCollector.emit. invokeSuspend records the resumed result, flags
 * label with its sign bit, and re-enters emit with a null value and this object.
 */
package app.receipt2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.SocketFlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {

   public Object result;

   public int label;
   public final SocketFlowCollector flow;

   public FlowEmitContinuation(SocketFlowCollector flow, Continuation completion) {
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
