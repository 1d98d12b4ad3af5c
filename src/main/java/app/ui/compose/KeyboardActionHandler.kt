/*
 * Handles an IME action by hiding the soft keyboard, clearing focus and then giving focus to the
 * requester.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val mode: Int
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        // mode 0 forces the focus to be cleared
        when (mode) {
            0 -> focusManager.clearFocus(true)
            else -> focusManager.clearFocus()
        }
        // This comes after clearFocus, so focus ends on this requester's target rather than on
        // nothing.
        focusRequester.requestFocus()
    }
}
