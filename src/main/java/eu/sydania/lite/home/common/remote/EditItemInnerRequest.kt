/*
 * Item fields nested in EditItemRequest; id is serialized under the key _id, and imageUrl may be
 * null.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EditItemInnerRequest(
    @SerialName("_id")
    val id: String,
    val name: String,
    val price: Double,
    val vat: Int,
    val imageUrl: String?,
)
