/*
 * Serializable body carrying a single contract identifier string, with no default.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class SignTmaRequest(
    val contractId: String,
)
