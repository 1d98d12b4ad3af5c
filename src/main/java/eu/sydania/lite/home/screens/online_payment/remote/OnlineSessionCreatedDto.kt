/*
 * Serializable session record: sessionId, checkoutUrl and status are required, while existing
 * falls back to false and expiresAt to null when missing.
 */
package eu.sydania.lite.home.screens.online_payment.remote

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSessionCreatedDto(
    val sessionId: String,
    val checkoutUrl: String,
    val status: String,
    val existing: Boolean = false,
    val expiresAt: String? = null
)
