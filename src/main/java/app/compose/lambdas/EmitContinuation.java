/*
 * When resumed, invokeSuspend keeps the incoming outcome in result, sets bit 31 of label and calls
 * the collector's emit again. That call passes a null value and this continuation, so emit is
 * re-entered with the saved state.
 */
package app.compose.lambdas;

import app.datastore.BranchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final BranchingFlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(BranchingFlowCollector branchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = branchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
