package checkout2

/** What the checkout screen hands to CheckoutViewModel.handleAction. */
sealed class CheckoutAction

/** The discount field was opened for a new value. */
object ChangeDiscountValue : CheckoutAction()

/** The discount was removed. */
object ClearDiscountValue : CheckoutAction()

/** The tip field was opened for a new value. */
object ChangeTipValue : CheckoutAction()

/** The tip was removed. */
object ClearTipValue : CheckoutAction()

/** The checkout sheet was closed with its back button. */
object DismissCheckout : CheckoutAction()
