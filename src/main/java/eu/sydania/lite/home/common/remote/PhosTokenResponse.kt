/*
 * Serializable holder for a token string with its issuer and license.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class PhosTokenResponse(
    val token: String,
    val issuer: String,
    val license: String
)
