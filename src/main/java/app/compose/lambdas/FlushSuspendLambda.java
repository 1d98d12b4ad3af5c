/*
 * A two-argument suspend lambda bound to a TransactionViewModel whose body only calls
 * requestRefund on it and finishes with Unit. It has no suspension point, so invoke runs the whole
 * body at once.
 */
package app.compose.lambdas;

import app.login.events.LoginActionEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlushSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransactionViewModel owner;

    public FlushSuspendLambda(TransactionViewModel transactionViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = transactionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so the LoginActionEvent cast only checks the type. A
        // non-null value of another type throws ClassCastException, and the event's content is
        // never read.
        FlushSuspendLambda flushSuspendLambda = (FlushSuspendLambda) create((LoginActionEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flushSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, which goes
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.requestRefund();
        return Unit.INSTANCE;
    }
}
