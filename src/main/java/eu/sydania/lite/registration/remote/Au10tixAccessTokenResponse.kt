/*
 * Carries the access token that kotlinx.serialization decodes from a JSON response.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class Au10tixAccessTokenResponse(
    val accessToken: String
)
