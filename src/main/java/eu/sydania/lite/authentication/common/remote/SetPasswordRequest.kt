/*
 * Serializable request body sending a new password together with an access token.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class SetPasswordRequest(
    val password: String,
    val accessToken: String,
)
