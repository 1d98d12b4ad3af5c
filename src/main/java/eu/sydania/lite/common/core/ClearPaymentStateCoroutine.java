/*
 * Kotlin suspend block that, on its owner TransactionManager, shows the not-authorized dialog
 * through the loading state and then resets the status notifier. invoke makes a fresh instance
 * through create, bound to the same owner, and runs invokeSuspend on it once with Unit. The body
 * has no suspension point, so it finishes in that one call.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Suspend block that clears the payment state of its owning TransactionManager.
 */
public final class ClearPaymentStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransactionManager owner;

    public ClearPaymentStateCoroutine(TransactionManager viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance; only the owner is shared.
        return new ClearPaymentStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPaymentStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the owner is touched.
        ResultKt.throwOnFailure(obj);
        TransactionManager paymentViewModel = this.owner;
        // The dialog is shown before the notifier is reset.
        paymentViewModel.getLoadingState().showNotAuthorizedDialog();
        paymentViewModel.getStatusNotifier().reset();
        return Unit.INSTANCE;
    }
}
