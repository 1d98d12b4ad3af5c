/*
 * Implements one SQLDelight query object that serves three fixed statements, with the constructor
 * overload picking which one. The mapper's type sets kind: CursorRowMapper gives 0 for catalog
 * items, CursorMapper gives 1 for catalog menus, and CursorRowMapper2 gives 2 for a confirmed
 * transaction. Each override then switches on kind, so one instance always uses the same table for
 * listening, running and naming.
 */
package app.bootstrap

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class SqlQuery : Query<Any> {
    /**
     * Any value other than 0 or 1 falls into the confirmedTransaction branch of every method.
     */
    val kind: Int
    val driver: ContentWrapper
    /**
     * For kind 2 this value is bound as the transaction id and not as a business id.
     */
    val businessId: String

    constructor(driver: ContentWrapper, businessId: String, mapper: CursorRowMapper2) : super(mapper) {
        this.kind = 2
        this.driver = driver
        this.businessId = businessId
    }

    constructor(driver: ContentWrapper, businessId: String, mapper: CursorMapper) : super(mapper) {
        this.kind = 1
        this.driver = driver
        this.businessId = businessId
    }

    constructor(driver: ContentWrapper, businessId: String, mapper: CursorRowMapper) : super(mapper) {
        this.kind = 0
        this.driver = driver
        this.businessId = businessId
    }

    /**
     * Listens on the table the statement reads, so a change to that table notifies the listener to
     * run the query again.
     */
    override fun addListener(listener: Query.Listener) {
        when (this.kind) {
            0 -> {
                val sink = this.driver.driver
                val query = arrayOf("CatalogItems")
                sink.addListener(*query, listener = listener)
            }
            1 -> {
                val sink = this.driver.driver
                val query = arrayOf("CatalogMenus")
                sink.addListener(*query, listener = listener)
            }
            else -> {
                val sink = this.driver.driver
                val query = arrayOf("confirmedTransaction")
                sink.addListener(*query, listener = listener)
            }
        }
    }

    /**
     * Each branch passes a fixed integer key that SQLDelight uses to identify and cache the
     * prepared statement, along with one bound parameter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return when (this.kind) {
            0 -> {
                val sink = this.driver.driver
                val queryKey = 439192364
                val sql = "SELECT id, businessId, menuId, name, price, vat, imageUrl, position, depositPrice\nFROM CatalogItems\nWHERE businessId = ?"
                // Binding uses index 0, the first placeholder in SQLDelight's zero-based binder,
                // so the single ? in the WHERE clause gets businessId.
                val bindArgs: (SqlPreparedStatement) -> Unit = { it.bindString(0, businessId) }
                sink.executeQuery(queryKey, sql, mapper, 1, bindArgs)
            }
            1 -> {
                val sink = this.driver.driver
                val queryKey = -1704712508
                val sql = "SELECT\n  id,\n  businessId,\n  parentId,\n  name,\n  position\nFROM CatalogMenus\nWHERE businessId = ?"
                val bindArgs: (SqlPreparedStatement) -> Unit = { it.bindString(0, businessId) }
                sink.executeQuery(queryKey, sql, mapper, 1, bindArgs)
            }
            else -> {
                val sink = this.driver.driver
                val queryKey = 1458853225
                val sql = "SELECT confirmedTransaction.id, confirmedTransaction.timestamp\nFROM confirmedTransaction\nWHERE id = ?"
                // The stored businessId value is what fills WHERE id = ?, so the lookup uses
                // whatever string was given as the id.
                val bindArgs: (SqlPreparedStatement) -> Unit = { it.bindString(0, businessId) }
                sink.executeQuery(queryKey, sql, mapper, 1, bindArgs)
            }
        }
    }

    /**
     * The table names must match those in addListener, or removing a listener would leave it
     * registered on the table.
     */
    override fun removeListener(listener: Query.Listener) {
        when (this.kind) {
            0 -> {
                val sink = this.driver.driver
                val query = arrayOf("CatalogItems")
                sink.removeListener(*query, listener = listener)
            }
            1 -> {
                val sink = this.driver.driver
                val query = arrayOf("CatalogMenus")
                sink.removeListener(*query, listener = listener)
            }
            else -> {
                val sink = this.driver.driver
                val query = arrayOf("confirmedTransaction")
                sink.removeListener(*query, listener = listener)
            }
        }
    }

    /**
     * Returns a file:label name for each kind, where kind 2 and any unknown value both map to the
     * transaction lookup.
     */
    override fun toString(): String {
        return when (this.kind) {
            0 -> "CatalogItem.sq:getAllItemsForBusiness"
            1 -> "CatalogMenu.sq:getAllMenusForBusiness"
            else -> "ConfirmedTransaction.sq:getTransactionById"
        }
    }
}
