/*
 * Requests focus on the given FocusRequester and then shows the software keyboard when a
 * controller exists. create builds a fresh instance with the same pair for each continuation, and
 * invoke runs that instance's body at once.
 */
package app.dispatch;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;

public final class FocusAndShowKeyboard extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FocusRequester focusRequester;

    public final SoftwareKeyboardController keyboardController;

    public FocusAndShowKeyboard(FocusRequester focusRequester, SoftwareKeyboardController softwareKeyboardController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so invoke always finishes in one pass and returns
        // Unit.INSTANCE.
        FocusAndShowKeyboard lambda = (FocusAndShowKeyboard) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.focusRequester.requestFocus();
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // A null controller is allowed. In that case only the focus request happens.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FocusAndShowKeyboard(this.focusRequester, this.keyboardController, continuation);
    }
}
