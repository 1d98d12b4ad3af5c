package app.catalog.ui

import app.commerce.CartItemFromCatalog

/**
 * The cell's callbacks get the item's quantity and deposit quantity as they were before the tap; the mode
 * makes the new ones: 0 (plus) and any other (a tap on the card) add one unit, 1 (minus) takes one away.
 * The deposit count follows, and never exceeds the quantity.
 */
class CartItemCallbackAdapter(
    private val innerCallback: (CartItemFromCatalog, Int, Int) -> Unit,
    private val mode: Int
) : (CartItemFromCatalog, Int, Int) -> Unit {
    override fun invoke(
        item: CartItemFromCatalog,
        qty: Int,
        unitPriceMinorUnits: Int
    ) {
        when (mode) {
            0 -> innerCallback(item, qty + 1, unitPriceMinorUnits + 1)
            1 -> innerCallback(item, qty - 1, minOf(unitPriceMinorUnits, qty - 1))
            else -> innerCallback(item, qty + 1, unitPriceMinorUnits + 1)
        }
    }
}
