/*
 * Suspend effect that writes each incoming ViewStateEvent into the view model's screen state.
 * create stores the event on a fresh copy, invokeSuspend applies it with a compare-and-set loop,
 * and invoke returns Unit.
 */
package app.bootstrap;

import app.event3.MainViewState;
import app.event3.MainViewStateKt;
import kotlin.ResultKt;
import app.state.ViewStateEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled by create with the event to apply.
     */
    public Object event;
    public final HomeViewModel viewModel;

    public UpdateStateEffect(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateStateEffect effect = new UpdateStateEffect(this.viewModel, continuation);
        effect.event = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateStateEffect effect = (UpdateStateEffect) create((ViewStateEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Cast before the loop, so a wrong event type fails without touching the state.
        ViewStateEvent viewStateEvent = (ViewStateEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the 21st field, the event (showAdminCodeDialog), comes from the arguments; the
        // other fields are kept.
        MutableStateFlow stateFlow = this.viewModel.screenState;
        Object value;
        // Atomically replaces the view state with a copy carrying the new event
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, MainViewStateKt.withAdminCodeDialog((MainViewState) value, viewStateEvent)));
        return Unit.INSTANCE;
    }
}
