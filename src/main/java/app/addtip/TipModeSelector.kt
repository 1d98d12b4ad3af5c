/*
 * Click handler that switches tip mode: kind 0 selects Amount, 1 selects Percentage, and any other
 * value selects RoundUp. It clears the shared text and focus only when the chosen mode differs
 * from uiState's customTipType. For example, tapping Percentage while in Amount clears the text,
 * but tapping Amount again keeps it. TipModeChanged is sent in every case. uiState is captured at
 * construction, so callers must rebuild the handler when state changes.
 */
package app.addtip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.commerce.TipMode

internal class TipModeSelector(
    private val uiState: AddTipViewState,
    private val focusManager: FocusManager,
    private val onModeSelected: (AddTipEvent) -> Unit,
    private val amountText: MutableState<TextFieldValue>,
    private val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        return when (kind) {
            0 -> {
                if (uiState.customTipType != TipMode.Amount) {
                    amountText.value = TextFieldValue("")
                    focusManager.clearFocus()
                }
                onModeSelected(TipModeChanged(TipMode.Amount))
            }
            1 -> {
                if (uiState.customTipType != TipMode.Percentage) {
                    amountText.value = TextFieldValue("")
                    focusManager.clearFocus()
                }
                onModeSelected(TipModeChanged(TipMode.Percentage))
            }
            else -> {
                if (uiState.customTipType != TipMode.RoundUp) {
                    amountText.value = TextFieldValue("")
                    focusManager.clearFocus()
                }
                onModeSelected(TipModeChanged(TipMode.RoundUp))
            }
        }
    }
}
