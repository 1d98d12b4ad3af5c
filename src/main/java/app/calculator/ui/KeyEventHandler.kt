/*
 * Maps hardware key events to calculator actions on the view model. The state and busy flag are
 * read fresh on each event. The handler returns true only when it dispatched an action, so
 * unhandled keys keep propagating to other handlers.
 */
package app.calculator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.calculator.CalculatorViewModel

/**
 * Custom Calculator key event handler
 */
class KeyEventHandler(
    val viewModel: CalculatorViewModel,
    val stateHolder: State<CalculatorViewState>,
    val isBusy: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // While the on-screen keyboard is shown, every event is left unconsumed so the focused
        // text field can handle it.
        if (stateHolder.value.showKeyboardOnScreen) return false
        var result = false
        val description = stateHolder.value.description
        // Only key-up is acted on, so each press dispatches once and key-down events fall through
        // unconsumed.
        if (keyEvent.type == KeyEventType.KeyUp) {
            val action = when (keyEvent.key) {
                androidx.compose.ui.input.key.Key.Zero -> KeyZero.instance
                androidx.compose.ui.input.key.Key.One -> KeyOne.instance
                androidx.compose.ui.input.key.Key.Two -> KeyTwo.instance
                androidx.compose.ui.input.key.Key.Three -> KeyThree.instance
                androidx.compose.ui.input.key.Key.Four -> KeyFour.instance
                androidx.compose.ui.input.key.Key.Five -> KeyFive.instance
                androidx.compose.ui.input.key.Key.Six -> KeySix.instance
                androidx.compose.ui.input.key.Key.Seven -> KeySeven.instance
                androidx.compose.ui.input.key.Key.Eight -> KeyEight.instance
                androidx.compose.ui.input.key.Key.Nine -> KeyNine.instance
                androidx.compose.ui.input.key.Key.Delete -> KeyBackspace.instance
                Key.Backspace -> KeyBackspace.instance
                else -> null
            }
            // While busy, digit and delete keys return false, but Enter and Escape/Back below
            // still dispatch.
            if (action != null) {
                // Digit and delete keys are ignored while busy
                if (!isBusy.value) {
                    viewModel.onAction(ClickCalculatorButton(action))
                    result = true
                }
            } else if (keyEvent.key == Key.Enter || keyEvent.key == Key.NumPadEnter) {
                // Submits the description that was read when the event arrived.
                viewModel.onAction(ClickCta(description))
                result = true
            } else if (keyEvent.key == Key.Escape || keyEvent.key == Key.Back) {
                viewModel.onAction(ClearAction)
                result = true
            }
        }
        return result
    }
}
