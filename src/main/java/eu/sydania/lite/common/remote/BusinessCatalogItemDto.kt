/*
 * Serializable catalog item whose prices stay strings while vat is numeric.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessCatalogItemDto(
    @SerialName("_id")
    val id: String,
    val name: String,
    val price: String,
    val vat: Double,
    val imageUrl: String? = null,
    val depositPrice: String? = null,
)
