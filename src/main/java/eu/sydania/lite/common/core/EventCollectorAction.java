/*
 * Reacts to each collected UI event by asking the view model to retry its initialization if
 * needed, without reading the event's contents. invoke builds a fresh instance bound to the
 * caller's continuation through create, runs its body at once with Unit and returns Unit, so the
 * body never suspends.
 */
package eu.sydania.lite.common.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model.UiEvent;

public final class EventCollectorAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PelneLinManager viewModel;

    public EventCollectorAction(PelneLinManager viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EventCollectorAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        final EventCollectorAction action = (EventCollectorAction) this.create((UiEvent) event, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result, its exception is rethrown here, before
        // retryInitIfNeeded can run.
        ResultKt.throwOnFailure(outcome);
        this.viewModel.retryInitIfNeeded();
        return Unit.INSTANCE;
    }
}
