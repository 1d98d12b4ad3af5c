/*
 * Wraps the clear-field behaviour in a Function0 so it can be passed wherever a () -> Unit
 * callback is expected.
 */
package checkout3

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import checkout2.CheckoutAction as CheckoutEvent
import checkout2.ClearDiscountValue as CheckoutEventA
import checkout2.ClearTipValue as CheckoutEventB

class FocusClearAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val onAction: (CheckoutEvent) -> Unit,
    val kind: Int
) : Function0<Unit> {
    /**
     * Hides the keyboard if a controller exists and clears focus, then emits CheckoutEventA for
     * kind 0 and CheckoutEventB for any other kind.
     */
    override fun invoke() = when (kind) {
        0 -> { keyboardController?.hide(); focusManager.clearFocus(); onAction(CheckoutEventA) }
        else -> { keyboardController?.hide(); focusManager.clearFocus(); onAction(CheckoutEventB) }
    }
}
