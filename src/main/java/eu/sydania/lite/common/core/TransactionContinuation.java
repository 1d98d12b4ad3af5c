/*
 * Stores the latest result and a step label for a paused PelneLinManager.handleTransactionError
 * call, and resumes it with null and zero arguments plus itself.
 */
package eu.sydania.lite.common.core;

public final class TransactionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final PelneLinManager owner;

    public TransactionContinuation(PelneLinManager pelneLinManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pelneLinManager;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleTransactionError(null, 0, 0, 0, null, this);
    }
}
