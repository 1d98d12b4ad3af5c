/*
 * Continuation frame for an emit call on a BranchingFlowCollector. It stores the resume result,
 * sets the sign bit of label, and re-enters emit with a null value and itself as the continuation.
 */
package app.transactionresult;

import app.datastore.BranchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public FlowEmitContinuation(BranchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    public Object result;

    public final BranchingFlowCollector flow;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
