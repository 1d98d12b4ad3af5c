/*
 * Holds a payment update: id, status and optional result details. paymentId, status and
 * internalSessionId have no defaults, so callers must pass them, even when internalSessionId is
 * null.
 */
package app.dorvatia

import payment2.PaymentStatus

data class UpdatePaymentWorkerData(
    val paymentId: String,
    val status: PaymentStatus,
    val partnerRefTsxId: String? = null,
    val message: String? = null,
    val amount: Long? = null,
    val tip: Long? = null,
    val internalSessionId: String?,
    val possibleDuplicate: Boolean = false,
    val acquirerTransactionId: String = "",
    val acquirerErrorCode: String? = null,
    val authorizationCode: String? = null,
    val cardNumber: String? = null,
    val cardType: String? = null,
)
