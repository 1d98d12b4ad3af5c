/*
 * Keyboard-action callback that hides the software keyboard whatever its kind; with a null
 * controller it does nothing.
 */
package app.login2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardActionHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            0 -> {
                keyboardController?.hide()
            }
            1 -> keyboardController?.hide()
            else -> keyboardController?.hide()
        }
    }
}
