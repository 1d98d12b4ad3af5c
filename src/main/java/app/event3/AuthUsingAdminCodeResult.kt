/*
 * Event holding payment auth data, the entered code and a success flag.
 */
package app.event3

import app.model.PaymentAuthData

data class AuthUsingAdminCodeResult(
    val paymentAuthData: PaymentAuthData,
    val enteredCode: String,
    val success: Boolean
) : BaseEvent()
