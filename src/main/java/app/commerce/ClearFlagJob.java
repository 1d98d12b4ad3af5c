/*
 * Two-argument coroutine body that clears the current value in a shared SessionInfoBuilder
 * whenever it receives false. invoke builds a fresh copy through create, stores the flag on it and
 * runs its body at once, so each call returns Unit without suspending.
 */
package app.commerce;

import kotlin.ResultKt;
import app.session2.SessionInfoBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final SessionInfoBuilder currentState;

    public ClearFlagJob(SessionInfoBuilder currentState, Continuation continuation) {
        super(2, continuation);
        this.currentState = currentState;
    }

    @Override
    public final Continuation create(Object flag, Continuation<?> continuation) {
        ClearFlagJob job = new ClearFlagJob(this.currentState, continuation);
        // Unboxing a null flag throws NullPointerException here.
        job.flag = (Boolean) flag;
        return job;
    }

    @Override
    public final Object invoke(Object flag, Object continuation) {
        ClearFlagJob job = (ClearFlagJob) create((Boolean) flag, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean bool = flag;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only false clears the value; true leaves it untouched.
        if (!bool) {
            currentState.setCurrent(null);
        }
        return Unit.INSTANCE;
    }
}
