/*
 * Suspend callback that replaces the held text field state with an empty TextFieldValue, clearing
 * its text and selection.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class ClearTextFieldAction(private val textState: MutableState<TextFieldValue>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        textState.value = TextFieldValue()
    }
}
