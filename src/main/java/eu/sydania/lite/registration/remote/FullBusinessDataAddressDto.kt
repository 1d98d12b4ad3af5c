/*
 * Serializable address whose fields all default to null, so absent keys still decode.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps streetName and houseSuffix to the wire keys street and houseNumberSuffix.
 */
@Serializable
data class FullBusinessDataAddressDto(
    val city: String? = null,
    @SerialName("street") val streetName: String? = null,
    val houseNumber: String? = null,
    val houseLetter: String? = null,
    @SerialName("houseNumberSuffix") val houseSuffix: String? = null,
    val postcode: String? = null,
)
