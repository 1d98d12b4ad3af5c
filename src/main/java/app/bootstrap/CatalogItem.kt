/*
 * Holds one catalog row whose fields follow the column order of the CatalogItems query in
 * SqlQuery.
 */
package app.bootstrap

data class CatalogItem(
    val id: String,
    val businessId: String,
    val menuId: String,
    val name: String,
    val price: Long,
    val vat: Double,
    val imageUrl: String?,
    val position: Long?,
    val depositPrice: Long?
) {
    /**
     * Prints the prefix CatalogItems( instead of the class name, and null optional fields appear
     * as the text null.
     */
    override fun toString(): String {
        return "CatalogItems(id=" + id + ", businessId=" + businessId + ", menuId=" + menuId + ", name=" + name +
            ", price=" + price + ", vat=" + vat + ", imageUrl=" + imageUrl + ", position=" + position +
            ", depositPrice=" + depositPrice + ")"
    }
}
