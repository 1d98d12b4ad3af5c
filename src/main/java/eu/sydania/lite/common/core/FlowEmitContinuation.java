/*
 * Resumes a suspended emit: it records the incoming result and re-invokes emit on the held
 * collector with null, handing itself over as the continuation.
 */
package eu.sydania.lite.common.core;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;
    public FlowEmitContinuation(kotlinx.coroutines.flow.FlowCollector eventFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = eventFlow;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR turns on only the top bit of label, leaving the rest of the counter unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
