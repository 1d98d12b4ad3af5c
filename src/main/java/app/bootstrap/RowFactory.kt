/*
 * Builds a CatalogMenu from the five values CursorMapper reads, passing them through unchanged.
 */
package app.bootstrap

class RowFactory(val kind: Int) : (String, String, String, String, Long?) -> CatalogMenu {
    override fun invoke(id: String, businessId: String, parentId: String, name: String, position: Long?): CatalogMenu {
        return CatalogMenu(id, businessId, parentId, name, position)
    }
}
