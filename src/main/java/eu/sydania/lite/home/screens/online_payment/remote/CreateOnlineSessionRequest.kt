/*
 * Holds the serializable request body for creating an online payment session: business, amount,
 * optional tip, discount and reference fields, with preset currency, channel and platform.
 */
package eu.sydania.lite.home.screens.online_payment.remote

import kotlinx.serialization.Serializable

/**
 * Only businessId, amount, triggerReason and expiresInSeconds lack defaults, so callers must
 * always supply them, and decoding fails without them.
 */
@Serializable
data class CreateOnlineSessionRequest(
    val businessId: String,
    val amount: Long,
    val tip: Long? = null,
    val discount: Long? = null,
    val currency: String = "EUR",
    val channel: String = "terminal",
    val triggerReason: String,
    val originalReferenceId: String? = null,
    val originalTransactionId: String? = null,
    val merchantConfirmedUnknownOutcome: Boolean? = null,
    val platform: String = "android_lite",
    val processorFlavor: String? = null,
    val internalSessionId: String? = null,
    val partnerData: String? = null,
    val description: String? = null,
    val tags: List<String>? = null,
    val items: List<String>? = null,
    val expiresInSeconds: Int,
)
