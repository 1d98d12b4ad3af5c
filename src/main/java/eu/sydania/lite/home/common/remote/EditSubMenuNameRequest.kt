/*
 * Serializable body pairing a business id with the nested submenu id and name object.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class EditSubMenuNameRequest(
    val businessId: String,
    val submenu: EditSubMenuNameInnerRequest
)
