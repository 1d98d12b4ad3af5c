package checkout3

import androidx.compose.runtime.MutableIntState
import app.commerce.LineItem

/**
 * Click of a checkout line's quantity button: [kind] 1 takes one off the shown quantity (not
 * below zero), 0 adds one; then [callback] tells the view model about the line.
 */
class WarningTip(
    private val callback: (LineItem) -> Unit,
    private val cartItem: LineItem,
    private val quantity: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        quantity.intValue = if (kind == 1) maxOf(quantity.intValue - 1, 0) else quantity.intValue + 1
        callback(cartItem)
    }
}
