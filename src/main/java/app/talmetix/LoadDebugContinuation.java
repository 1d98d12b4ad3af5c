/*
 * Resume point for refreshFailedTransaction, which is called on the owner instance rather than
 * statically, with a field for a FailedTransaction2. On resume it stores the result, sets the sign
 * bit of label and calls the method again with null and itself.
 */
package app.talmetix;

import app.model.FailedTransaction2;

public final class LoadDebugContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TransactionViewModel owner;
    public FailedTransaction2 response;
    public Object result;
    public int label;

    public LoadDebugContinuation(TransactionViewModel transactionViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = transactionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshFailedTransaction(null, this);
    }
}
