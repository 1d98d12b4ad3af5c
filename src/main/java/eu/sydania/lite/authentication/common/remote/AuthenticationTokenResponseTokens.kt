/*
 * Serializable access and refresh token pair from an authentication answer.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationTokenResponseTokens(
    val accessToken: String,
    val refreshToken: String
)
