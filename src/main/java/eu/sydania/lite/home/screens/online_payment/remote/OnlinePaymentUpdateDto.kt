package eu.sydania.lite.home.screens.online_payment.remote

import kotlinx.serialization.Serializable

/**
 * Body for reporting an online payment session's status update to the backend.
 */
@Serializable
data class OnlinePaymentUpdateDto(
    val sessionId: String,
    val status: String,
    val resultCode: String? = null,
    val pspReference: String? = null,
    val transactionId: String? = null,
    val reason: String? = null,
    val firstOpenedAt: String? = null
)
