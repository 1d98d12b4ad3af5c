/*
 * Suspension frame for BranchingFlowCollector.emit. result keeps the value the frame is resumed
 * with and label keeps its state number. On resume, invokeSuspend calls emit again with a null
 * value and this same frame as its continuation.
 */
package app.bootstrap;

import app.datastore.BranchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchingFlowCollector collector;

    public CollectStateContinuation(BranchingFlowCollector branchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = branchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
