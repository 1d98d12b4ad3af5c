/*
 * Continuation for DecodingCollector.emit, holding the downstream FlowCollector during a
 * suspension. It resumes by setting label's sign bit and calling emit with a null value.
 */
package decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public FlowCollector collector;
   public final DecodingCollector uphill;

   public FlowCollectorContinuation(DecodingCollector uphill, Continuation completion) {
      super(completion);
      this.uphill = uphill;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.uphill.emit(null, this);
   }
}
