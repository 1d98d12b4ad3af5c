/*
 * A suspend predicate over ProcessResult values that answers true only when the value is a
 * SuccessState. create captures the argument in a fresh instance, and invoke builds that instance
 * and runs it with Unit. invokeSuspend rethrows any failure, then tests the captured value without
 * suspending.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class StateMatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public StateMatchLambda(int parameterCount, Continuation completion) {
        super(parameterCount, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateMatchLambda stateMatchLambda = new StateMatchLambda(2, completion);
        stateMatchLambda.state = value;
        return stateMatchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a ProcessResult fails this cast; a null argument passes and
        // yields false.
        return ((StateMatchLambda) create((ProcessResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProcessResult processResult = (ProcessResult) this.state;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(processResult instanceof SuccessState);
    }
}
