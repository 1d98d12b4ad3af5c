/*
 * Suspension frame for BranchingFlowCollector.emit. It stores the resume result, sets label's sign
 * bit, and re-enters emit with a null value and itself as the continuation.
 */
package app.bootstrap;

import app.datastore.BranchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchingFlowCollector collector;

    public CollectContinuationF(BranchingFlowCollector branchingFlowCollector, Continuation continuation) {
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
