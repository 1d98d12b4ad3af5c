package app.transactionresult;

import coroutinecontext.Continuation2;
import coroutines.internal.InterceptedContinuation;

/**
 * Holds the label and result of a suspended loadReceiptQr call; the sign bit set on label marks a
 * re-entry.
 */
public final class ReceiptQrContinuation extends InterceptedContinuation {

    public ReceiptQrContinuation(TransactionResultViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    public Object result;

    public int label;

    public final TransactionResultViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadReceiptQr(this);
    }
}
