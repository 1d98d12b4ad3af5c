/*
 * Suspending predicate over AuthState that yields true only for Started. create binds the value to
 * a fresh instance and invoke runs it straight away, returning a boxed Boolean without suspending.
 */
package app.transactionresult;

import app.model.AuthState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class StartedStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public StartedStateContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Value under test, written by create before invokeSuspend reads it.
     */
    public Object state;

    @Override 
    public final Continuation create(Object value, Continuation continuation) {
        StartedStateContinuation predicate = new StartedStateContinuation(2, continuation);
        predicate.state = value;
        return predicate;
    }

    @Override 
    public final Object invoke(Object p1, Object p2) {
        return ((StartedStateContinuation) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        AuthState authState = (AuthState)this.state;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // AuthState.Started gives true; every other state, and null, gives false.
        return authState == AuthState.Started ? true : false;
    }
}
