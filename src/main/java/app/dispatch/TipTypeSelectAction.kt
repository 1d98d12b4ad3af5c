/*
 * Handles clicks on the three tip type options: type 0 selects round-up, 1 selects amount, and any
 * other value selects percentage. If the chosen mode differs from state.tipMode, the text input is
 * cleared first, so a value typed for one mode never carries into another. Reselecting the current
 * mode keeps the input, and onSelect is called with the chosen mode in every case.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.commerce.TipMode

class TipTypeSelectAction(
    private val state: TipState,
    private val onSelect: (TipTypeSelected) -> Unit,
    private val inputValue: MutableState<TextFieldValue>,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                if (state.tipMode != TipMode.RoundUp) {
                    inputValue.value = TextFieldValue()
                }
                onSelect(TipTypeSelected(TipMode.RoundUp))
            }
            1 -> {
                if (state.tipMode != TipMode.Amount) {
                    inputValue.value = TextFieldValue()
                }
                onSelect(TipTypeSelected(TipMode.Amount))
            }
            else -> {
                if (state.tipMode != TipMode.Percentage) {
                    inputValue.value = TextFieldValue()
                }
                onSelect(TipTypeSelected(TipMode.Percentage))
            }
        }
    }
}
