/*
 * Serializable phone payload that sends the number and the country code as separate strings.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBusinessRequestPhone(
    val number: String,
    val countryCode: String,
)
