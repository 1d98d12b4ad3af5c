package app.transactionresult;

import app.datastore.BranchingFlowCollector;
import coroutinecontext.Continuation2;
import coroutines.internal.InterceptedContinuation;

/**
 * Resumption state for BranchingFlowCollector.emit. Re-entry passes null as the value, and the
 * label sign bit marks it as a resumption.
 */
public final class FlowEmitContinuation extends InterceptedContinuation {

    public FlowEmitContinuation(BranchingFlowCollector collector, Continuation2 continuation) {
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
