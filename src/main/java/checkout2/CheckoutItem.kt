/*
 * Pairs a cart line item with its expanded display flag.
 */
package checkout2

import app.commerce.LineItem

data class CheckoutItem(
    val cartItem: LineItem,
    val expanded: Boolean,
)
