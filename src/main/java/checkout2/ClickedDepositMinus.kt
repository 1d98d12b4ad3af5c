package checkout2

import app.commerce.LineItem

/**
 * Decrement deposit
 */
data class ClickedDepositMinus(val cartItem: LineItem): CheckoutAction() {

}
