/*
 * Wraps three parameterised SQLDelight reads behind one Query type. The constructor chosen fixes
 * queryType, and execute, addListener, removeListener and toString each branch on it. The first
 * constructor fetches one menu by its id, the second fetches the child menus of a parent, and the
 * third fetches the items of a menu. Every query binds the caller's string as the first parameter
 * and the business id as the second. Listeners attach to the table the query reads, so change
 * notifications for that table reach them.
 */
package app.bootstrap

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import catalog.CatalogTable

// One class serves three catalog queries; queryType picks which one runs.
class CatalogQuery : Query<Any> {
    /**
     * Set once per constructor to 0, 1 or 2, and never changed; every when below sends any value
     * other than 0 or 1 to the item query.
     */
    val queryType: Int
    val database: CatalogTable
    /**
     * Holds the menu's own id, its parent id, or the menu whose items are wanted, depending on
     * queryType; it always fills the first placeholder.
     */
    val id: String
    val businessId: String

    constructor(
        database: ContentWrapper,
        id: String,
        businessId: String,
        mapper: CursorMapper,
    ) : super(mapper) {
        this.queryType = 0
        this.database = database
        this.id = id
        this.businessId = businessId
    }

    constructor(
        database: ContentWrapper,
        parentId: String,
        businessId: String,
        mapper: CursorMapper,
        marker: Byte,
    ) : super(mapper) {
        this.queryType = 1
        this.database = database
        this.id = parentId
        this.businessId = businessId
    }

    constructor(
        database: ContentWrapper,
        menuId: String,
        businessId: String,
        mapper: CursorRowMapper,
    ) : super(mapper) {
        this.queryType = 2
        this.database = database
        this.id = menuId
        this.businessId = businessId
    }

    /**
     * Types 0 and 1 both read CatalogMenus, so they share that table's notifications; type 2
     * listens on CatalogItems only.
     */
    override fun addListener(listener: Query.Listener) {
        when (this.queryType) {
            0 -> ((this.database as ContentWrapper).driver as SqlDriver).addListener("CatalogMenus", listener = listener)
            1 -> ((this.database as ContentWrapper).driver as SqlDriver).addListener("CatalogMenus", listener = listener)
            else -> ((this.database as ContentWrapper).driver as SqlDriver).addListener("CatalogItems", listener = listener)
        }
    }

    /**
     * Each branch hands the driver a fixed statement identifier, the SQL, the caller's cursor
     * mapper, the parameter count 2 and a binder. Bind indexes start at 0, so index 0 fills the
     * first ? and index 1 the second. For example, the third constructor with menu m1 and business
     * b1 runs the CatalogItems select WHERE menuId = 'm1' AND businessId = 'b1'.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return when (this.queryType) {
            0 -> ((this.database as ContentWrapper).driver as SqlDriver).executeQuery(
                -511880143,
                "SELECT\n  id,\n  businessId,\n  parentId,\n  name,\n  position\nFROM CatalogMenus\nWHERE id = ?\n  AND businessId = ?",
                mapper,
                2,
                { bindString(0, id); bindString(1, businessId) },
            )
            1 -> ((this.database as ContentWrapper).driver as SqlDriver).executeQuery(
                613570150,
                "SELECT\n  id,\n  businessId,\n  parentId,\n  name,\n  position\nFROM CatalogMenus\nWHERE parentId = ?\n  AND businessId = ?",
                mapper,
                2,
                { bindString(0, id); bindString(1, businessId) },
            )
            else -> ((this.database as ContentWrapper).driver as SqlDriver).executeQuery(
                997885062,
                "SELECT id, businessId, menuId, name, price, vat, imageUrl, position, depositPrice\nFROM CatalogItems\nWHERE menuId = ?\n  AND businessId = ?",
                mapper,
                2,
                { bindString(0, id); bindString(1, businessId) },
            )
        }
    }

    override fun removeListener(listener: Query.Listener) {
        when (this.queryType) {
            0 -> ((this.database as ContentWrapper).driver as SqlDriver).removeListener("CatalogMenus", listener = listener)
            1 -> ((this.database as ContentWrapper).driver as SqlDriver).removeListener("CatalogMenus", listener = listener)
            else -> ((this.database as ContentWrapper).driver as SqlDriver).removeListener("CatalogItems", listener = listener)
        }
    }

    override fun toString(): String = when (this.queryType) {
        0 -> "CatalogMenu.sq:getMenu"
        1 -> "CatalogMenu.sq:getSubMenus"
        else -> "CatalogItem.sq:getItemsForMenu"
    }
}
