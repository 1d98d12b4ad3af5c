/*
 * Suspend lambda that turns each received DeeplinkState into a fresh IntroUiState and writes it
 * into the view model's uiState flow.
 */
package app.deeplink.intro;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.deeplink.DeeplinkState;
import app.deeplink.intro.state.IntroUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeeplinkIntroViewModel viewModel;
    /**
     * Holds the argument this lambda instance was created with, and invokeSuspend reads it back as
     * the DeeplinkState.
     */
    public Object value;

    public StateCollector(DeeplinkIntroViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StateCollector collector = new StateCollector(viewModel, completion);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance through create, so concurrent or repeated calls never
        // share the stored value.
        return ((StateCollector) this.create((DeeplinkState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DeeplinkState deeplinkState = (DeeplinkState) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is resumed with a failed result. Otherwise the body runs straight
        // through without suspending and returns Unit.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        Object value;
        // Atomically replace the UI state with one built from the latest deeplink state
        do {
            // If another writer changes the flow between this read and compareAndSet, the set
            // fails and the loop retries. The new state ignores the old value, so a retry only
            // rebuilds the same IntroUiState.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, new IntroUiState(deeplinkState.showCheckNetwork)));

        return Unit.INSTANCE;
    }
}
