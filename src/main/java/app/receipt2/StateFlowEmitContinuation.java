/*
 * Continuation for a SocketFlowCollector.emit call. When it is resumed it saves the result, ORs
 * the sign bit into label, and passes itself back to emit with a null value.
 */
package app.receipt2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.SocketFlowCollector;

public final class StateFlowEmitContinuation extends ContinuationImpl {

   public Object result;

   public int label;
   public final SocketFlowCollector flow;

   public StateFlowEmitContinuation(SocketFlowCollector flow, Continuation completion) {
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
