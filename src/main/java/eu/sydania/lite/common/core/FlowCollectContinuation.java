/*
 * Stores the value a suspended call resumes with, then calls the wrapped collector's emit again
 * with a null value, passing this same object as the continuation.
 */
package eu.sydania.lite.common.core;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public FlowCollectContinuation(kotlinx.coroutines.flow.FlowCollector eventFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = eventFlow;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, just before emit is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
