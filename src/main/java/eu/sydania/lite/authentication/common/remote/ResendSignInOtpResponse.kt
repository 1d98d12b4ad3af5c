/*
 * Serializable reply to a sign-in OTP resend; decoding fails without a session.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ResendSignInOtpResponse(
    val session: String,
)
