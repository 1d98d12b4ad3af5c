/*
 * Serializable pair of session id and status; decoding fails if either field is absent.
 */
package eu.sydania.lite.home.screens.online_payment.remote

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSessionCancelledDto(
    val sessionId: String,
    val status: String
)
