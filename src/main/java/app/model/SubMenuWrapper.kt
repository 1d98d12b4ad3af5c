package app.model

import eu.sydania.lite.common.remote.BusinessCatalogMenuDto

/**
 * Pairs a business catalog menu DTO with its parent id string.
 */
data class SubMenuWrapper(
    val subMenu: BusinessCatalogMenuDto,
    val parentId: String
)
