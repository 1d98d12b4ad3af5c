/*
 * Coroutine body that asks a FocusRequester for focus. invoke builds a fresh copy through create,
 * bound to the given continuation, and runs its invokeSuspend at once with Unit. invokeSuspend
 * rethrows a failed resume value and otherwise requests focus and returns Unit without suspending.
 * The CoroutineScope argument is cast but not otherwise used.
 */
package app.calculator.ui;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequestFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public RequestFocusCoroutine(FocusRequester focusRequester, Continuation continuation2) {
        super(2, continuation2);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RequestFocusCoroutine(this.focusRequester, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RequestFocusCoroutine requestFocusCoroutine = (RequestFocusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        requestFocusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown here, before focus is requested.
        ResultKt.throwOnFailure(obj);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }

    public final FocusRequester focusRequester;
}
