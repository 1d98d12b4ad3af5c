package app.transactionresult;

import coroutinecontext.Continuation2;
import coroutines.internal.InterceptedContinuation;

/**
 * Holds the state of a suspended finishPayOnlineRecovery call; the sign bit on label marks a
 * re-entry rather than a first call.
 */
public final class PayOnlineRecoveryContinuation extends InterceptedContinuation {

    public PayOnlineRecoveryContinuation(TransactionResultViewModel viewModel, Continuation2 continuation) {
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
        return TransactionResultViewModel.finishPayOnlineRecovery(this.owner, this);
    }
}
