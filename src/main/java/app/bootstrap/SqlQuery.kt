package app.bootstrap

import app.forgotpassword.MultiCallback

/**
 * One class serves three fixed queries; kind is set only by the constructor and picks the table,
 * SQL and label every method uses.
 */
class SqlQuery : h.b_2 {
    val kind: Int
    val driver: ContentWrapper
    val businessId: String

    /**
     * The overload is chosen by the mapper's static type: a transaction mapper gives kind 2, a
     * menu mapper gives kind 1 and an item mapper gives kind 0.
     */
    constructor(driver: ContentWrapper, businessId: String, mapper: TransactionCursorMapper) : super(mapper) {
        this.kind = 2
        this.driver = driver
        this.businessId = businessId
    }

    constructor(driver: ContentWrapper, businessId: String, mapper: CursorMapper) : super(mapper) {
        this.kind = 1
        this.driver = driver
        this.businessId = businessId
    }

    constructor(driver: ContentWrapper, businessId: String, mapper: CatalogItemCursorMapper) : super(mapper) {
        this.kind = 0
        this.driver = driver
        this.businessId = businessId
    }

    /**
     * The table names here and in d must stay in step with the FROM clause that b uses for the
     * same kind.
     */
    override fun a(listener: j.a_2) {
        when (this.kind) {
            0 -> {
                val sink = this.driver.sqlDriver as k.f
                val query = arrayOf("CatalogItems")
                (sink as l.i_2).c(query, listener)
            }
            1 -> {
                val sink = this.driver.sqlDriver as k.f
                val query = arrayOf("CatalogMenus")
                (sink as l.i_2).c(query, listener)
            }
            else -> {
                val sink = this.driver.sqlDriver as k.f
                val query = arrayOf("confirmedTransaction")
                (sink as l.i_2).c(query, listener)
            }
        }
    }

    /**
     * Any kind other than 0 or 1 falls to the transaction query, just as it does in a, d and
     * toString.
     */
    override fun b(mapper: (l.a_2) -> Any): k.d {
        return when (this.kind) {
            0 -> {
                val sink = this.driver.sqlDriver as k.f
                // Each kind passes its own fixed key along with its SQL text.
                val queryKey = 439192364
                val sql = "SELECT id, businessId, menuId, name, price, vat, imageUrl, position, depositPrice\nFROM CatalogItems\nWHERE businessId = ?"
                val bindArgs = MultiCallback(this, 24)
                (sink as l.i_2).x(queryKey, sql, mapper, 1, bindArgs)
            }
            1 -> {
                val sink = this.driver.sqlDriver as k.f
                val queryKey = -1704712508
                val sql = "SELECT\n  id,\n  businessId,\n  parentId,\n  name,\n  position\nFROM CatalogMenus\nWHERE businessId = ?"
                val bindArgs = MultiCallback(this, 26)
                (sink as l.i_2).x(queryKey, sql, mapper, 1, bindArgs)
            }
            else -> {
                val sink = this.driver.sqlDriver as k.f
                val queryKey = 1458853225
                val sql = "SELECT confirmedTransaction.id, confirmedTransaction.timestamp\nFROM confirmedTransaction\nWHERE id = ?"
                val bindArgs = MultiCallback(this, 29)
                (sink as l.i_2).x(queryKey, sql, mapper, 1, bindArgs)
            }
        }
    }

    override fun d(listener: j.a_2) {
        when (this.kind) {
            0 -> {
                val sink = this.driver.sqlDriver as k.f
                val query = arrayOf("CatalogItems")
                (sink as l.i_2).A(query, listener)
            }
            1 -> {
                val sink = this.driver.sqlDriver as k.f
                val query = arrayOf("CatalogMenus")
                (sink as l.i_2).A(query, listener)
            }
            else -> {
                val sink = this.driver.sqlDriver as k.f
                val query = arrayOf("confirmedTransaction")
                (sink as l.i_2).A(query, listener)
            }
        }
    }

    /**
     * Each label names the source .sq file and the query for that kind.
     */
    override fun toString(): String {
        return when (this.kind) {
            0 -> "CatalogItem.sq:getAllItemsForBusiness"
            1 -> "CatalogMenu.sq:getAllMenusForBusiness"
            else -> "ConfirmedTransaction.sq:getTransactionById"
        }
    }
}
