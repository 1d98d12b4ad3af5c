/*
 * Builds a CatalogItem from nine row values in the same order CursorRowMapper reads them, so an
 * instance can serve as that mapper's factory; kind has no effect.
 */
package app.bootstrap

// Every variant builds the same item
class TransactionFactory(private val kind: Int) :
    (String, String, String, String, Long, Double, String?, Long?, Long?) -> CatalogItem {
    override fun invoke(
        id: String,
        businessId: String,
        menuId: String,
        name: String,
        timestamp: Long,
        amount: Double,
        note: String?,
        confirmedAt: Long?,
        updatedAt: Long?
    ): CatalogItem {
        return CatalogItem(
            id, businessId, menuId, name, timestamp, amount, note, confirmedAt, updatedAt
        )
    }

}
