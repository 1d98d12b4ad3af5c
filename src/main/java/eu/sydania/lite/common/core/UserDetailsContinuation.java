package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedContinuation;

import eu.sydania.lite.common.data.domain.UserDetails;

import app.model.Refund;

public final class UserDetailsContinuation extends InterceptedContinuation {
    public UserDetails details;
    public String userId;
    public Refund refund;
    public Object request;
    public final PaymentViewModel owner;
    public Object result;
    public int label;

    public UserDetailsContinuation(PaymentViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label; the lower bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        // The request argument is passed as null; this continuation carries the call instead.
        return PaymentViewModel.performRefund(this.owner, null, this);
    }
}
