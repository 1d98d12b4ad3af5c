/*
 * Parses a business autocomplete reply, taking its items from the JSON "results" array.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessAutoCompleteResponseWrapper(
    @SerialName("results")
    val items: List<BusinessAutoCompleteResponse>
)
