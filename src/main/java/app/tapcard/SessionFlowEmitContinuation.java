/*
 * Resumption state for a SocketFlowCollector.emit call in the tap-card flow. It saves the result,
 * sets label's sign bit, and calls emit again with a null value and this object.
 */
package app.tapcard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.SocketFlowCollector;

public final class SessionFlowEmitContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final SocketFlowCollector flow;

   public SessionFlowEmitContinuation(SocketFlowCollector flow, Continuation completion) {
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
