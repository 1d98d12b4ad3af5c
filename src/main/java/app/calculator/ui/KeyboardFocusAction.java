package app.calculator.ui;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Focus callback with no arguments that returns Unit. Every kind hides the keyboard, clears focus
 * and requests it again.
 */
public final class KeyboardFocusAction implements Function0 {

    // Selects the branch; each runs the same focus helper
    public final int kind;

    public KeyboardFocusAction(SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, FocusRequester focusRequester, int i) {
        this.kind = i;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 falls to the default branch.
        switch (this.kind) {
            case 0:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                return Unit.INSTANCE;
            default:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                return Unit.INSTANCE;
        }
    }

    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final FocusRequester focusRequester;
}
