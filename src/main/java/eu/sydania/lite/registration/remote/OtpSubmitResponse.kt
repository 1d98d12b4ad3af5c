/*
 * Serializable holder of access, ID and refresh token strings; none has a default, so decoding
 * fails when any is missing.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class OtpSubmitResponse(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
)
