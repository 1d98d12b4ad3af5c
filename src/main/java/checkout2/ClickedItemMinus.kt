/*
 * Checkout action carrying the line item for ClickedItemMinus.
 */
package checkout2

import app.commerce.LineItem

data class ClickedItemMinus(val cartItem: LineItem): CheckoutAction() {
}
