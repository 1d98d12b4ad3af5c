package app.compose;

import F6.H_2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that sets the captured state to true once and finishes without suspending.
 */
public final class MarkStateTrueCoroutine extends M6.i_2 implements T6.g {
    public final MutableState state;

    public MarkStateTrueCoroutine(MutableState mutableState, K6.d continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final K6.d create(Object obj, K6.d continuation) {
        // A new instance per launch keeps each run's state separate.
        return new MarkStateTrueCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy built by create, never on this one.
        return ((MarkStateTrueCoroutine) create((CoroutineScope) obj, (K6.d) obj2)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L6.a_2 coroutineSingletons = L6.a_2.COROUTINE_SUSPENDED;
        k7.d.G(obj);
        this.state.setValue(Boolean.TRUE);
        return H_2.a;
    }
}
