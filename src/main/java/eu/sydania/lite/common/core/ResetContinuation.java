package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedContinuation;

public final class ResetContinuation extends InterceptedContinuation {
    public Object result;
    public final PaymentViewModel owner;
    public int label;

    public ResetContinuation(PaymentViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The owner is passed explicitly along with this continuation.
        return PaymentViewModel.checkTimeout(this.owner, this);
    }
}
