package app.transactionresult;

import app.model.AuthState;
import app.receipt.util.AppUtils;
import base.Unit;
import coroutinecontext.Continuation2;
import coroutines.internal.InterceptedSuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;

/**
 * Suspend predicate over an AuthState. It yields true only when the state is Started and completes
 * without suspending.
 */
public final class StartedStateContinuation extends InterceptedSuspendLambda implements Function2 {
    public StartedStateContinuation(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    public Object state;

    @Override 
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each call gets a new instance holding its own argument, so separate evaluations never
        // share the state field.
        StartedStateContinuation predicate = new StartedStateContinuation(2, continuation);
        predicate.state = value;
        return predicate;
    }

    @Override 
    public final Object invoke(Object p1, Object p2) {
        return ((StartedStateContinuation) create((AuthState) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        AuthState authState = (AuthState)this.state;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        // Compares by identity, so a null state yields false.
        return authState == AuthState.Started ? true : false;
    }
}
