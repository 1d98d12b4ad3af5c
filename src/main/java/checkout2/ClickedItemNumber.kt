/*
 * Checkout action carrying the line item for ClickedItemNumber.
 */
package checkout2

import app.commerce.LineItem

data class ClickedItemNumber(val cartItem: LineItem): CheckoutAction() {
}
