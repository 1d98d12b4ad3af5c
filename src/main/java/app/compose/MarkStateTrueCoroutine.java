/*
 * Coroutine body that sets a Compose MutableState to true and finishes without suspending. Each
 * launch goes through invoke, which uses create to build a fresh instance bound to the same state
 * and then runs it at once.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class MarkStateTrueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;

    public MarkStateTrueCoroutine(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MarkStateTrueCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not used, since the body needs only the captured state.
        return ((MarkStateTrueCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the state is set only on a
        // successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
