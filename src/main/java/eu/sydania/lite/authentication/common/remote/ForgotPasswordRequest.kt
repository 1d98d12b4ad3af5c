/*
 * Serializable request body carrying the email address for a forgot-password call.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String,
)
