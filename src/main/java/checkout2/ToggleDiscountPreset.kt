/*
 * Checkout action carrying a discount preset Amount, which may be null.
 */
package checkout2

import app.commerce.Amount

data class ToggleDiscountPreset(val preset: Amount?): CheckoutAction()
