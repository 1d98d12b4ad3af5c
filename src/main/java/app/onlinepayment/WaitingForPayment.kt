/*
 * Defines the payment state holding the checkout link and flags while the customer pays.
 */
package app.onlinepayment

import payment.PaymentState

data class WaitingForPayment(
    val checkoutUrl: String,
    val customerOpened: Boolean,
    val showNewPaymentButton: Boolean,
) : PaymentState()
