/*
 * Requests focus on the given FocusRequester and then shows the software keyboard when a
 * controller exists. create builds a fresh instance with the same pair for each continuation, and
 * invoke runs that instance's body at once.
 */
package app.dispatch;

import F6.H_2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;

public final class FocusAndShowKeyboard extends M6.i_2 implements T6.g {

    public final FocusRequester focusRequester;

    public final SoftwareKeyboardController keyboardController;

    public FocusAndShowKeyboard(FocusRequester focusRequester, SoftwareKeyboardController softwareKeyboardController, K6.d continuation) {
        this.focusRequester = focusRequester;
        this.keyboardController = softwareKeyboardController;
        // Both fields are set before the superclass constructor runs, so they are in place for any
        // later create call.
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so invoke always finishes in one pass and returns
        // H_2.a.
        FocusAndShowKeyboard lambda = (FocusAndShowKeyboard) create((CoroutineScope) obj, (K6.d) obj2);
        H_2 unit = H_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L6.a_2 coroutineSuspended = L6.a_2.COROUTINE_SUSPENDED;
        k7.d.G(obj);
        this.focusRequester.requestFocus();
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // A null controller is allowed. In that case only the focus request happens.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.show();
        }
        return H_2.a;
    }

    @Override
    public final K6.d create(Object obj, K6.d continuation) {
        return new FocusAndShowKeyboard(this.focusRequester, this.keyboardController, continuation);
    }
}
