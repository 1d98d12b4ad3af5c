/*
 * Defines the payment state for a failed outcome, with an optional reason code.
 */
package app.onlinepayment

import payment.PaymentState

data class Failed(val reasonCode: String? = null) : PaymentState()
