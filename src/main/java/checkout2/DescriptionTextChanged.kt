/*
 * Checkout action carrying the new description text as typed.
 */
package checkout2

data class DescriptionTextChanged(val newDescription: String): CheckoutAction()
