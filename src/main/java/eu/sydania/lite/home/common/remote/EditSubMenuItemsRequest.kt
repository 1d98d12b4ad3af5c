/*
 * Serializable body naming one business submenu and the ids of its child items and child submenus.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property subMenuId is written to JSON under the key submenuId.
 */
@Serializable
data class EditSubMenuItemsRequest(
    val businessId: String,
    @SerialName("submenuId")
    val subMenuId: String,
    val childItemIds: List<String>,
    val childSubmenuIds: List<String>,
)
