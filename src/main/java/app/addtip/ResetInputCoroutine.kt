/*
 * Clears the amount field by assigning a new default TextFieldValue: empty text, selection at
 * zero, no composition.
 */
package app.addtip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun resetInputCoroutine(
    amountText: MutableState<TextFieldValue>
) {
    amountText.value = TextFieldValue()
}
