/*
 * Serializable recursive menu tree: each menu holds nested menus and its own item list.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessCatalogMenuDto(
    @SerialName("_id")
    val id: String,
    val name: String,
    @SerialName("submenus")
    val subMenus: List<BusinessCatalogMenuDto>,
    val items: List<BusinessCatalogItemDto>,
)
