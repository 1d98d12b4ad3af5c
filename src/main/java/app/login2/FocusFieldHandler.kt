/*
 * Serves as a code field's change handler, with kind choosing whether it receives text values or
 * focus changes. Both kinds write into the shared field state and can reset the shared error flag,
 * whether by accepted typing or by gaining focus.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

// Kind 0 accepts text of up to four characters; any other kind tracks the focus state.
internal class FocusFieldHandler(
    private val fieldState: MutableState<Any?>,
    private val errorState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as TextFieldValue
                // Input of five or more characters is dropped and the previous value is kept; for
                // example, "12345" is ignored.
                if (v.text.length <= 4) {
                    fieldState.value = v
                    errorState.value = false
                }
            }
            else -> {
                val focusState = value as FocusState
                // The state is written only on a real change, and the error flag is cleared only
                // when the field gains focus.
                if ((fieldState.value as Boolean) != focusState.isFocused) {
                    fieldState.value = focusState.isFocused
                    if (fieldState.value as Boolean) {
                        errorState.value = false
                    }
                }
            }
        }
    }
}
