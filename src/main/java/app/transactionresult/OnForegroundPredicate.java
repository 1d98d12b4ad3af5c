/*
 * Suspending predicate over AppLifecycleState that answers true only for OnForeground. create
 * stores the incoming state on a fresh instance and invoke runs it at once, so each call tests its
 * own value without suspending.
 */
package app.transactionresult;

import app.model.AppLifecycleState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class OnForegroundPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public OnForegroundPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Holds the value under test; set by create and read once by invokeSuspend.
     */
    public Object state;

    @Override 
    public final Continuation create(Object value, Continuation continuation) {
        OnForegroundPredicate predicate = new OnForegroundPredicate(2, continuation);
        predicate.state = value;
        return predicate;
    }

    @Override 
    public final Object invoke(Object p1, Object p2) {
        return ((OnForegroundPredicate) create((AppLifecycleState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        AppLifecycleState appState = (AppLifecycleState)this.state;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Returns a boxed Boolean: OnForeground gives true, and any other state, null included,
        // gives false.
        return appState == AppLifecycleState.OnForeground ? true : false;
    }
}
