/*
 * Runs when the description input is submitted. It first clears focus and hides the keyboard, then
 * reads the description from the saved view state and sends two actions through the callback.
 * ClickCta carries the description, with blank text replaced by an empty string.
 * UpdateDescription("") follows and empties the field, so the callback always receives the two
 * actions in that order.
 */
package app.calculator.ui;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputSubmitAction implements Function0 {

    // Selects which focus helper is run before submitting
    public final int kind;

    /**
     * The int given last is stored as kind; the other arguments fill the fields declared after
     * invoke.
     */
    public InputSubmitAction(Function1 function1, CalculatorViewState calculatorViewState, SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, FocusRequester focusRequester, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = calculatorViewState;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // Both branches perform identical steps, so the value of kind does not change what is
        // sent.
        switch (this.kind) {
            case 0:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                // The description comes from the state object stored when this action was built.
                String str = this.state.getDescription();
                // When the description is blank, the description, an empty string is sent in its
                // place.
                if (kotlin.text.StringsKt.isBlank(str)) {
                    // Example: a description of three spaces is blank, so ClickCta("") is sent,
                    // while " Lunch " is not blank and is sent unchanged, spaces included.
                    str = "";
                }
                ClickCta calculatorAction = new ClickCta(str);
                Function1 function1 = this.callback;
                function1.invoke(calculatorAction);
                // Sent only after ClickCta, so the submitted text goes out before the description
                // is reset.
                UpdateDescription calculatorAction2 = new UpdateDescription("");
                function1.invoke(calculatorAction2);
                return Unit.INSTANCE;
            default:
                CalculatorScreenComposables.clearFocusAndHideKeyboard(this.keyboardController, this.focusManager, this.focusRequester);
                String str2 = this.state.getDescription();
                if (kotlin.text.StringsKt.isBlank(str2)) {
                    str2 = "";
                }
                ClickCta calculatorAction3 = new ClickCta(str2);
                Function1 function12 = this.callback;
                function12.invoke(calculatorAction3);
                UpdateDescription calculatorAction4 = new UpdateDescription("");
                function12.invoke(calculatorAction4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Set once in the constructor and read again on every invoke.
     */
    public final Function1 callback;
    public final CalculatorViewState state;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final FocusRequester focusRequester;
}
