package app.tip

import app.commerce.Amount
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The tip of the sale being entered, as a fixed amount or a percentage of the cart; null is no tip.
 * The add-tip screen sets it, the cart clears it when it empties or tips are switched off, and the
 * cart totals read [state].
 */
class TipHandler {
    val state = MutableStateFlow<Amount?>(null)

    fun setTip(tip: Amount?) {
        state.value = tip
    }

    fun applyTip(tip: Amount) = setTip(tip)

    fun reset() = setTip(null)

    /** The cart emptied: the tip goes with it. */
    fun onCartCleared() = reset()
}
