package app.model

import eu.sydania.lite.common.remote.BusinessCatalogItemDto
import eu.sydania.lite.common.remote.BusinessCatalogMenuDto

/** A catalog menu as it is stored: the menu and the id of the menu holding it ("" for the root). */
data class CatalogMenuEntry(val menu: BusinessCatalogMenuDto, val parentId: String)

/** A catalog item as it is stored: the item and the id of the menu that directly holds it. */
data class CatalogItemEntry(val item: BusinessCatalogItemDto, val menuId: String)
