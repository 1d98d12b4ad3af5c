package app.repository

import app.commerce.CatalogItem
import app.database.CatalogDatabase

/** The catalog as stored in the merchant database. */
class CatalogRepository(val database: CatalogDatabase) {
    /** A stored item row as the menu and the cart use it. */
    fun toCatalogItem(row: app.bootstrap.CatalogItem): CatalogItem =
        CatalogItem(row.id, row.name, row.price, row.vat, row.imageUrl, row.depositPrice)
}
