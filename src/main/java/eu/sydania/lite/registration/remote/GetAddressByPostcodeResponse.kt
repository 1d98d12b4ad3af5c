/*
 * Decodes a JSON object whose street and city strings are both required.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class GetAddressByPostcodeResponse(
    val street : String,
    val city : String
)
