/*
 * Serializable pairing of a password string with an access token string, both required.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class SetPasswordRequest(
    val password: String,
    val accessToken: String,
)
