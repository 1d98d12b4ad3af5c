/*
 * Checkout action carrying discount text and whether it is an amount.
 */
package checkout2

data class SetDiscount(val text: String, val isAmount: Boolean): CheckoutAction()
