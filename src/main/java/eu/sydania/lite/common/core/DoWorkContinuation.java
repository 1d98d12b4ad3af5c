package eu.sydania.lite.common.core;

public final class DoWorkContinuation extends M6.c {
    public Object result;
    public int label;
    public final SyncTransactionResultWorker worker;
    public DoWorkContinuation(SyncTransactionResultWorker syncTransactionResultWorker, K6.d continuation) {
        super(continuation);
        this.worker = syncTransactionResultWorker;
    }
    /**
     * Stores the resumed value and sets label's sign bit, then re-enters doWork with this object.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
