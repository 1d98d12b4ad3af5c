/*
 * Continuation frame for TransactionResultViewModel.finishPayOnlineRecovery. On resume it records
 * the result, sets the sign bit of label, and calls that method again, passing itself.
 */
package app.transactionresult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayOnlineRecoveryContinuation extends ContinuationImpl {

    public PayOnlineRecoveryContinuation(TransactionResultViewModel viewModel, Continuation continuation) {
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
        return this.owner.finishPayOnlineRecovery(this);
    }
}
