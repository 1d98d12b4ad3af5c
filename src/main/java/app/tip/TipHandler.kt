package app.tip

import app.commerce.Amount
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The tip on the current cart: none, a fixed amount or a percent. The cart clears it when it is
 * emptied and when the merchant turns tips off.
 */
class TipHandler {
    val state: MutableStateFlow<Amount?> = MutableStateFlow(null)
    val tipSelection: MutableStateFlow<Amount?> get() = state

    fun applyTip(tip: Amount) {
        state.value = tip
    }

    fun setTip(tip: Amount?) {
        state.value = tip
    }

    fun reset() {
        state.value = null
    }
}
