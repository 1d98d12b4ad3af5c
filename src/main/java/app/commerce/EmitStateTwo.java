/*
 * Continuation that saves the value it is resumed with, sets the sign bit of continuationState and
 * re-enters collector.emit with a null value and itself, returning that call's result.
 */
package app.commerce;

import app.datastore.BranchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateTwo extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final BranchingFlowCollector collector;

    public EmitStateTwo(BranchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
