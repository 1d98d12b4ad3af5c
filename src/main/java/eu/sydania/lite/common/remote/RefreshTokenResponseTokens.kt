/*
 * Serializable holder for a single idToken string read from a response.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponseTokens(
    val idToken: String
)
