package checkout2

import app.commerce.LineItem

/**
 * Increment deposit
 */
data class ClickedDepositPlus(val cartItem: LineItem): CheckoutAction() {

}
