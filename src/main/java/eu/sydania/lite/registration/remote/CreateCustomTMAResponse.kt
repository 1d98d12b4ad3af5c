/*
 * Decoded reply to a custom TMA creation, giving a contract id and URL.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateCustomTMAResponse(
    val contractId: String,
    val url: String
)
