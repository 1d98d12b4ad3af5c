package catalog

import app.commerce.Product

/**
 * Carries the product with its quantity and deposit quantity at click time.
 */
data class ItemClicked(
    val catalogItem: Product,
    val currentQuantity: Int,
    val currentDepositQuantity: Int
) : CatalogAction()
