package app.model

import eu.sydania.lite.common.remote.BusinessCatalogItemDto

/**
 * Pairs a business catalog item DTO with a menu id string.
 */
data class ItemWrapper(
    val item: BusinessCatalogItemDto,
    val menuId: String
)
