/*
 * Maps business autocomplete JSON onto Kotlin properties, using @SerialName where the JSON keys
 * differ from the property names.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only kvkNumber and tradeName are required. Missing address fields become null, and
 * locationNumber is read from a JSON key with the same name.
 */
@Serializable
data class BusinessAutoCompleteResponse(
    @SerialName(value = "dossier_number")
    val kvkNumber: String,
    @SerialName(value = "trade_name")
    val tradeName: String,
    @SerialName(value = "establishment_street")
    val streetName: String? = null,
    val locationNumber: String? = null,
    @SerialName(value = "establishment_city")
    val city: String? = null
)
