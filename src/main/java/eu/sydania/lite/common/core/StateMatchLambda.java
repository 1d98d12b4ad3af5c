package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedSuspendLambda;

import functions.BinaryFunction;

import intrinsics.CoroutineState;

import lang.UnitValue;

import app.receipt.util.AppUtils;

public final class StateMatchLambda extends InterceptedSuspendLambda implements BinaryFunction {
    public Object state;

    public StateMatchLambda(int parameterCount, Continuation2 completion) {
        super(parameterCount, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        StateMatchLambda stateMatchLambda = new StateMatchLambda(2, completion);
        stateMatchLambda.state = value;
        return stateMatchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateMatchLambda) create((ProcessResult) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProcessResult processResult = (ProcessResult) this.state;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        return Boolean.valueOf(processResult instanceof SuccessState);
    }
}
