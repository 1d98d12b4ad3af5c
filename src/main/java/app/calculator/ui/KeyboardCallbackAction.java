/*
 * Holds a callback together with the keyboard controller, focus manager and focus requester, so
 * that a caller can fire it later as a no-argument function. On each invoke it runs the shared
 * focus helper with the three stored UI objects, then passes one action singleton to the callback.
 */
package app.calculator.ui;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the focus helper (hides the keyboard, clears focus and requests it again), then sends one
 * action to the callback. Kinds: 0 and 2 send Split, and any other value sends LongPress.
 */
public final class KeyboardCallbackAction implements Function0 {

    // Selects the action passed to the callback
    public final int kind;

    /**
     * The int is stored as kind, and the reference arguments fill the final fields. Nothing is
     * checked here, so a bad kind only matters at invoke time.
     */
    public KeyboardCallbackAction(Function1 function1, SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, FocusRequester focusRequester, int i) {
        this.kind = i;
        this.callback = function1;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // Only kind changes the outcome. The helper call is the same in every branch.
        switch (this.kind) {
            case 0:
                // The helper runs before the callback in each branch, so the handler always runs
                // after it.
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                SplitAction calculatorAction = SplitAction.INSTANCE;
                this.callback.invoke(calculatorAction);
                // Unit is returned to meet the Function0 contract, and the callback's own return
                // value is dropped.
                return Unit.INSTANCE;
            case 1:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                LongPressAction calculatorAction2 = LongPressAction.INSTANCE;
                this.callback.invoke(calculatorAction2);
                return Unit.INSTANCE;
            case 2:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                SplitAction calculatorAction3 = SplitAction.INSTANCE;
                this.callback.invoke(calculatorAction3);
                return Unit.INSTANCE;
            // Negative values and values above 2 land here. For example, kind 7 sends LongPress.
            default:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                LongPressAction calculatorAction4 = LongPressAction.INSTANCE;
                this.callback.invoke(calculatorAction4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Gets exactly one action per invoke.
     */
    public final Function1 callback;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final FocusRequester focusRequester;
}
