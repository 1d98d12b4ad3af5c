/*
 * Continuation frame for TransactionResultViewModel.loadReviewQr. When resumed it keeps the
 * result, ORs the sign bit into label, and hands itself back to loadReviewQr.
 */
package app.transactionresult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewQrContinuation extends ContinuationImpl {

    public ReviewQrContinuation(TransactionResultViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    public Object result;

    public int label;

    public int stepIndex;

    public final TransactionResultViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadReviewQr(this);
    }
}
