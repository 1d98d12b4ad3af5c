/*
 * Serializable forgot-password OTP reply; both fields default to null when absent from JSON.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordOtpResponse(
    val session: String? = null,
    val accessToken: String? = null,
)
