/*
 * Serializable business address in which only the house number suffix and postcode may be null.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessAddressDto(
    val street: String,
    val houseNumber: String,
    val houseNumberSuffix: String?,
    val postcode: String?,
    val city: String,
    val country: String
)
