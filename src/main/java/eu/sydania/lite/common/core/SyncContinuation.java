/*
 * Carries PaymentViewModel.handleSaleFailure across suspension, with fields for an Exception and a
 * SaleData. On resume, invokeSuspend stores the value, sets label's sign bit and calls the static
 * handleSaleFailure again with this owner, two null arguments and this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.SaleData;

public final class SyncContinuation extends ContinuationImpl {
    public Exception error;
    public SaleData transaction;
    public final PaymentViewModel owner;
    public Object result;
    public int label;

    public SyncContinuation(PaymentViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.handleSaleFailure(this.owner, null, null, this);
    }
}
