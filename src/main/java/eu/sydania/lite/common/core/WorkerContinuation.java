/*
 * Keeps the latest result and a step label for a paused SyncTransactionResultWorker.handleFailure
 * call, and on resume re-enters it with a null argument and itself.
 */
package eu.sydania.lite.common.core;

public final class WorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncTransactionResultWorker worker;
    public WorkerContinuation(SyncTransactionResultWorker syncTransactionResultWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = syncTransactionResultWorker;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set.
        this.label |= Integer.MIN_VALUE;
        return this.worker.handleFailure(null, this);
    }
}
