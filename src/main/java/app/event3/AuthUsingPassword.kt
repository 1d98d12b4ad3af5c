/*
 * Event carrying only payment auth data, with no entered code attached.
 */
package app.event3

import app.model.PaymentAuthData

data class AuthUsingPassword(
    val paymentAuthData: PaymentAuthData
) : BaseEvent()
