package app.catalog.ui

import app.commerce.CartItemFromCatalog

/**
 * Every mode forwards item, quantity and unit price to the inner callback unchanged. The mode only
 * tags the instance.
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
            0 -> innerCallback(item, qty, unitPriceMinorUnits)
            1 -> innerCallback(item, qty, unitPriceMinorUnits)
            else -> innerCallback(item, qty, unitPriceMinorUnits)
        }
    }
}
