/*
 * Serializable payload fragment that carries the payout schedule as a plain string.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBusinessRequestPayoutOptions(
    val schedule: String,
)
