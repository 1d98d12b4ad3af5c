package checkout2

/** The checkout sheet's "previous screen": the sheet closes and the cart stays as it is. */
object DismissCheckout : CheckoutAction()
