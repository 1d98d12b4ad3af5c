/*
 * When resumed, invokeSuspend stores the incoming outcome in result and sets bit 31 of label. It
 * then calls the static TransactionViewModel.refund with the owner and this continuation.
 */
package app.compose.lambdas;

import app.commerce.Payment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Payment source;
    public final TransactionViewModel owner;
    public int label;
    public Object result;

    public ReloadContinuation(TransactionViewModel transactionViewModel, Continuation continuation) {
        super(continuation);
        this.owner = transactionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TransactionViewModel.refund(this.owner, this);
    }
}
