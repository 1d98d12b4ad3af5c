/*
 * A suspend block, run in a CoroutineScope, that turns the owning TransactionManager's loading
 * flag off. create binds each run to the same manager in a new instance. invoke makes one and
 * starts it with Unit. invokeSuspend rethrows a failure in its input, calls setLoading(false,
 * true) and completes with Unit without suspending.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ClearFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransactionManager owner;

    public ClearFlagCoroutine(TransactionManager viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope must be a CoroutineScope or this cast throws; the scope itself is not kept.
        return ((ClearFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.owner.getLoadingState().setLoading(false, true);
        return Unit.INSTANCE;
    }
}
