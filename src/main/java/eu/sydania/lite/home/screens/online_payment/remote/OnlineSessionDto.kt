/*
 * Carries one online payment session's data for kotlinx.serialization to decode or encode.
 */
package eu.sydania.lite.home.screens.online_payment.remote

import kotlinx.serialization.Serializable

/**
 * Only sessionId and status are required; decoding input that lacks any other field leaves it
 * null.
 */
@Serializable
data class OnlineSessionDto(
    val sessionId: String,
    val status: String,
    val amount: Double? = null,
    val tip: Double? = null,
    val currency: String? = null,
    val resultCode: String? = null,
    val pspReference: String? = null,
    val transactionId: String? = null,
    val channel: String? = null,
    val firstOpenedAt: String? = null,
    val expiresAt: String? = null
)
