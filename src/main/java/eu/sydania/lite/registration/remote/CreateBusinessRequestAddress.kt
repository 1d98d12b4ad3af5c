/*
 * Serializable postal address value; only the suffix and postcode may be null.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json decoding needs every key present.
 */
@Serializable
data class CreateBusinessRequestAddress(
    val street: String,
    val houseNumber: String,
    val houseNumberSuffix: String?,
    val postcode: String?,
    val city: String,
    val country: String,
)
