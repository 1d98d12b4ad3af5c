/*
 * Holds one suspended FlowCollector.emit call: its label, the last resumed value and the
 * collector.
 */
package eu.sydania.lite.common.core;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for FlowCollector.emit; it keeps only label and result.
 */
public final class FlowEmitContinuation2 extends ContinuationImpl {

    public int label;
    public Object result;

    public FlowEmitContinuation2(FlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    public final FlowCollector flow;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The OR sets the sign bit of label and keeps its other bits, so emit, re-entered with
        // this frame, can tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
