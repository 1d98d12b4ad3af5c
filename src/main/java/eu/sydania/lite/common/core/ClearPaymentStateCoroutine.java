package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedSuspendLambda;

import functions.BinaryFunction;

import intrinsics.CoroutineState;

import kotlinx.coroutines.CoroutineScope;

import lang.UnitValue;

import app.receipt.util.AppUtils;

/**
 * Suspend block that clears the payment state of its owning PaymentViewModel.
 */
public final class ClearPaymentStateCoroutine extends InterceptedSuspendLambda implements BinaryFunction {
    public final PaymentViewModel owner;

    public ClearPaymentStateCoroutine(PaymentViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ClearPaymentStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPaymentStateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any state is touched.
        AppUtils.throwOnFailure(obj);
        PaymentViewModel paymentViewModel = this.owner;
        // The dialog is shown before the sale session is cleared; the block never suspends.
        paymentViewModel.loadingState.showNotAuthorizedDialog();
        paymentViewModel.saleSession.clear();
        return UnitValue.INSTANCE;
    }
}
