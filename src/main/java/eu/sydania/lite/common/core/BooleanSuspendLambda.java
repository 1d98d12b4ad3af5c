package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedSuspendLambda;

import functions.BinaryFunction;

import intrinsics.CoroutineState;

import lang.UnitValue;

import app.receipt.util.AppUtils;

/**
 * Suspend block that returns the Boolean it was created with.
 */
public final class BooleanSuspendLambda extends InterceptedSuspendLambda implements BinaryFunction {
    public boolean value;

    public BooleanSuspendLambda(int parameterCount, Continuation2 completion) {
        super(parameterCount, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, completion);
        // The argument must be a non-null Boolean; null or another type throws here.
        booleanSuspendLambda.value = ((Boolean) value).booleanValue();
        return booleanSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // Each call makes a fresh block, so concurrent calls do not share value.
        return ((BooleanSuspendLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.value;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; otherwise returns the captured value without
        // suspending.
        AppUtils.throwOnFailure(obj);
        return Boolean.valueOf(z);
    }
}
