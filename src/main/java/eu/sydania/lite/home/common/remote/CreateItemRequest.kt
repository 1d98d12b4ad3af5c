/*
 * Serializable batch of item entries sharing one business id and parent submenu id.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateItemRequest(
    val businessId: String,
    val parentSubmenuId: String,
    val items: List<CreateItemInnerRequest>,
)
