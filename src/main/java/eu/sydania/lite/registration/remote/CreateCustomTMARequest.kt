/*
 * Carries the merchant details and signer name sent to create a custom TMA, serialized with
 * kotlinx.serialization.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateCustomTMARequest(
    val merchantName: String,
    val merchantCountry: String,
    val merchantAddress: String,
    val merchantBusinessNumber: String,
    val signersName: String
)
