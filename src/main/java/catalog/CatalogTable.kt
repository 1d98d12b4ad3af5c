/*
 * Wraps a SqlDriver and exposes the merchant database's reads and writes. Reads return SQLDelight
 * Query objects that map cursor rows into CatalogItem, CatalogMenu or ConfirmedTransaction. Each
 * write runs one statement and then calls notifyQueries with the table it changed, so listeners on
 * that table are told. The three parameterised selects cast this to ContentWrapper, so they work
 * only on an instance whose class implements it.
 */
package catalog

import app.bootstrap.ConfirmedTransaction
import app.bootstrap.ContentWrapper
import app.bootstrap.CursorMapper
import app.bootstrap.CursorRowMapper
import app.bootstrap.CursorRowMapper2
import app.bootstrap.IdTimestampBinder
import app.bootstrap.RowFactory
import app.bootstrap.SqlQuery
import app.bootstrap.TransactionFactory
import app.bootstrap.CatalogItem
import app.bootstrap.CatalogMenu
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries of the merchant database ("samplepay_merchant.db"), written as SQLDelight generates
 * them from CatalogItem.sq, CatalogMenu.sq, ConfirmedTransaction.sq and UnconfirmedTransaction.sq.
 * [kind] tells which file an instance serves (see CatalogDatabaseImpl); each query notifies the
 * listeners of the table it writes.
 */
open class CatalogTable(driver: Any?, val kind: Int) {
    /**
     * The untyped constructor argument is cast once here, so anything other than a SqlDriver fails
     * when the instance is created.
     */
    val driver: SqlDriver = driver as SqlDriver

    /** Collects the tables that [tableProvider] names and tells their query listeners. */
    fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        // A LinkedHashSet drops a table name emitted twice and keeps first-seen order, so each
        // table is notified once.
        val tables = LinkedHashSet<String>()
        tableProvider { tables.add(it) }
        driver.notifyListeners(*tables.toTypedArray())
    }

    // CatalogItem.sq

    fun selectItemsByBusinessId(businessId: String): Query<CatalogItem> =
        @Suppress("UNCHECKED_CAST")
        (SqlQuery(this as ContentWrapper, businessId, CursorRowMapper(TransactionFactory(0), 0)) as Query<CatalogItem>)

    /**
     * Has no parameters: reads every CatalogItems row regardless of businessId, mapping each
     * cursor row with the row mapper built from variant 1.
     */
    fun getAllItems(): Query<CatalogItem> = Query(
        -1283370498, arrayOf("CatalogItems"), driver, "CatalogItem.sq", "getAllItems",
        "SELECT id, businessId, menuId, name, price, vat, imageUrl, position, depositPrice\nFROM CatalogItems",
    ) { cursor -> CursorRowMapper(TransactionFactory(1), 1).invoke(cursor) as CatalogItem }

    fun deleteAllItems() {
        // Takes zero bound parameters; the same identifier then goes to notifyQueries.
        driver.execute(-1510315375, "DELETE FROM CatalogItems", 0)
        notifyQueries(-1510315375) { emit -> emit("CatalogItems") }
    }

    // CatalogMenu.sq

    fun selectMenusByBusinessId(businessId: String): Query<CatalogMenu> =
        @Suppress("UNCHECKED_CAST")
        (SqlQuery(this as ContentWrapper, businessId, CursorMapper(RowFactory(1), 1)) as Query<CatalogMenu>)

    fun deleteAllMenus() {
        driver.execute(-1896431107, "DELETE FROM CatalogMenus", 0)
        notifyQueries(-1896431107) { emit -> emit("CatalogMenus") }
    }

    // ConfirmedTransaction.sq

    fun findByTransactionId(id: String): Query<ConfirmedTransaction> =
        @Suppress("UNCHECKED_CAST")
        (SqlQuery(this as ContentWrapper, id, CursorRowMapper2(::ConfirmedTransaction, 0)) as Query<ConfirmedTransaction>)

    fun saveId(id: String, timestamp: Long) {
        // With INSERT OR REPLACE, an id that collides with a unique key replaces the old row and
        // its timestamp instead of making the insert fail.
        driver.execute(
            1011404658,
            "INSERT OR REPLACE INTO confirmedTransaction(id, timestamp)\nVALUES (?, ?)",
            2,
            IdTimestampBinder(id, timestamp),
        )
        // The name emitted is the lower-case confirmedTransaction used in the statement, so only
        // listeners on exactly that table name are told.
        notifyQueries(1011404658) { emit -> emit("confirmedTransaction") }
    }
}
