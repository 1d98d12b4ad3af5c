/*
 * Serializable submenu id and name, nested inside EditSubMenuNameRequest.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id is serialized under the JSON key _id.
 */
@Serializable
data class EditSubMenuNameInnerRequest(
    @SerialName("_id")
    val id: String, val name: String,
)
