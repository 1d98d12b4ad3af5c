/*
 * Suspend predicate that answers whether an AppLifecycleState is OnForeground. Unlike the effect
 * lambdas here, invoke returns invokeSuspend's Boolean instead of Unit, so callers get the answer
 * directly.
 */
package app.bootstrap;

import app.model.AppLifecycleState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsForegroundPredicate extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    /**
     * The arity comes from the caller, but create always builds its copies with arity 2.
     */
    public IsForegroundPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsForegroundPredicate predicate = new IsForegroundPredicate(2, continuation);
        predicate.state = obj;
        return predicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsForegroundPredicate) create((AppLifecycleState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppLifecycleState appLifecycleState = (AppLifecycleState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Compares by identity, so any other state, including null, gives false.
        return Boolean.valueOf(appLifecycleState == AppLifecycleState.OnForeground);
    }
}
