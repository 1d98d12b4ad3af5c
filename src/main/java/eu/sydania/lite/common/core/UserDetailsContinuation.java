/*
 * Carries PaymentViewModel.performRefund across suspension, with fields for user details, a user
 * id, a Refund and a request object. On resume, invokeSuspend stores the value, sets label's sign
 * bit and calls the static performRefund again with this owner, a null argument and this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import eu.sydania.lite.common.data.domain.UserDetails;

import app.model.Refund;

public final class UserDetailsContinuation extends ContinuationImpl {
    public UserDetails details;
    public String userId;
    public Refund refund;
    public Object request;
    public final PaymentViewModel owner;
    public Object result;
    public int label;

    public UserDetailsContinuation(PaymentViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.performRefund(this.owner, null, this);
    }
}
