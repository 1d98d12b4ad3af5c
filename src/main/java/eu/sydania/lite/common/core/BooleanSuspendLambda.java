/*
 * A two-argument suspend lambda that hands back the Boolean it was given. create copies that
 * Boolean into a fresh instance, and invoke builds such an instance and runs invokeSuspend at
 * once. invokeSuspend rethrows a failed result and otherwise returns the stored value without ever
 * suspending.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public BooleanSuspendLambda(int parameterCount, Continuation completion) {
        super(parameterCount, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, completion);
        // Unboxing here throws if the value is null or not a Boolean.
        booleanSuspendLambda.value = ((Boolean) value).booleanValue();
        return booleanSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // The second argument must be a Continuation. Unit is the starting result, which
        // throwOnFailure lets through.
        return ((BooleanSuspendLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.value;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown before any value is returned.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(z);
    }
}
