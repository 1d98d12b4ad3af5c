/*
 * Holds the latest result and a step label for a paused SyncTransactionResultWorker.doWork call,
 * and resumes it by handing itself back to doWork.
 */
package eu.sydania.lite.common.core;

public final class DoWorkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncTransactionResultWorker worker;
    public DoWorkContinuation(SyncTransactionResultWorker syncTransactionResultWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = syncTransactionResultWorker;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
