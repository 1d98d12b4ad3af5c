package app.calculator.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Handles a calculator key press after updating the focus and keyboard state.
 * Every mode first hides the keyboard, clears focus and requests it again. Modes 0 and 2 click
 * the key; the other modes turn backspace into a clear and zero into a long click.
 */
class KeyActionHandler(
    val onAction: (CalculatorAction) -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val focusRequester: FocusRequester,
    val mode: Int
) : (Key2) -> Unit {

    override fun invoke(action: Key2) {
        // Any mode other than 0, 1 or 2 takes the else branch, so it behaves like mode 3.
        when (mode) {
            0 -> {
                clearFocusAndHideKeyboard(keyboardController, focusManager, focusRequester)
                onAction(ClickCalculatorButton(action))
            }

            1 -> {
                // Focus is cleared and the keyboard hidden for every key, even when no action
                // follows.
                clearFocusAndHideKeyboard(keyboardController, focusManager, focusRequester)
                // In modes 1 and 3 only backspace and zero dispatch anything; other keys do
                // nothing.
                if (action == KeyBackspace.instance) onAction(ClearAction)
                if (action == KeyZero.instance) onAction(ZeroLongClickAction)
            }

            2 -> {
                clearFocusAndHideKeyboard(keyboardController, focusManager, focusRequester)
                onAction(ClickCalculatorButton(action))
            }

            else -> {
                clearFocusAndHideKeyboard(keyboardController, focusManager, focusRequester)
                if (action == KeyBackspace.instance) onAction(ClearAction)
                if (action == KeyZero.instance) onAction(ZeroLongClickAction)
            }
        }
    }
}
