package app.transactionresult;

import coroutinecontext.Continuation2;
import coroutines.internal.InterceptedContinuation;

/**
 * Holds the suspended state of loadReviewQr. stepIndex persists across suspensions, and the sign
 * bit on label marks a re-entry.
 */
public final class ReviewQrContinuation extends InterceptedContinuation {

    public ReviewQrContinuation(TransactionResultViewModel viewModel, Continuation2 continuation) {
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
