/*
 * Coroutine body that sets a MutableState to true when resumed, with no suspension point. create
 * rebuilds it around the same state for each launch.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowSheetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;

    public ShowSheetCoroutine(MutableState visibleState, Continuation completion) {
        super(2, completion);
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowSheetCoroutine(this.visibleState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs it at once with Unit as the result; the scope argument
        // is not kept.
        return ((ShowSheetCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, leaving the state unchanged.
        ResultKt.throwOnFailure(result);

        // Composables reading this state see true on their next recomposition.
        this.visibleState.setValue(Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
