package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedSuspendLambda;

import functions.BinaryFunction;

import intrinsics.CoroutineState;

import kotlinx.coroutines.CoroutineScope;

import lang.UnitValue;

import app.receipt.util.AppUtils;

/**
 * Suspend block that turns the owner's loading state off.
 */
public final class ClearFlagCoroutine extends InterceptedSuspendLambda implements BinaryFunction {
    public final PaymentViewModel owner;

    public ClearFlagCoroutine(PaymentViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ClearFlagCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearFlagCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the block never suspends.
        AppUtils.throwOnFailure(obj);
        this.owner.loadingState.setLoading(false, true);
        return UnitValue.INSTANCE;
    }
}
