/*
 * Phone number split into country code and number; both default to null, so either key may be
 * absent.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserPhoneDto(
    val countryCode: String? = null,
    val number: String? = null
)
