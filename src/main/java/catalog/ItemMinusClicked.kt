/*
 * Catalog action for decreasing an item, with its current and deposit quantities.
 */
package catalog

import app.commerce.CatalogItem

data class ItemMinusClicked(
    val catalogItem: CatalogItem,
    val currentQuantity: Int,
    val currentDepositQuantity: Int
) : CatalogAction()
