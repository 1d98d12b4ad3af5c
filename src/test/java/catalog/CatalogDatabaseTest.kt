/*
 * Runs the catalog's SQLDelight queries against an SQLite file under Robolectric. Rows are written
 * with raw SQL through the driver and then read back in three ways: through CatalogQuery with
 * different row mappers, through the reactive flows that CatalogCombiner merges, and through the
 * confirmed-transaction queries. Each test instance opens its own driver, which is closed after
 * the test.
 */
package catalog

import androidx.test.core.app.ApplicationProvider
import app.bootstrap.CatalogItem
import app.bootstrap.CatalogMenu
import app.bootstrap.CatalogQuery
import app.bootstrap.CursorMapper
import app.bootstrap.CursorRowMapper
import app.bootstrap.RowFactory
import app.bootstrap.TransactionFactory
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.CatalogDatabase
import app.catalog.CatalogCombiner
import app.commerce.CartItemFromCatalog
import app.query.QueryResultFlow
import app.repository.CatalogRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogDatabaseTest {
    // Opened as the service container opens it.
    private val driver = AndroidSqliteDriver(CatalogDatabase.Schema, ApplicationProvider.getApplicationContext(), "samplepay_merchant.db")
    private val db = CatalogDatabase(driver)

    @After
    fun close() = driver.close()

    /**
     * Writes a menu row for business b1 directly. With INSERT OR REPLACE, a repeated id replaces
     * the row instead of failing. The position value sets the order in which the sub-menu query
     * returns siblings.
     */
    private fun menu(id: String, parentId: String, position: Long) =
        db.menuQueries.driver.execute(null, "INSERT OR REPLACE INTO CatalogMenus(id, businessId, parentId, name, position) VALUES (?, ?, ?, ?, ?)", 5) {
            bindString(0, id); bindString(1, "b1"); bindString(2, parentId); bindString(3, "Menu $id"); bindLong(4, position)
        }

    /**
     * Writes an item priced 250 whose vat is stored as the text 24, which the item mapper turns
     * into 24.0. imageUrl and depositPrice are bound as SQL NULL.
     */
    private fun item(id: String, menuId: String, businessId: String = "b1") =
        db.itemQueries.driver.execute(null, "INSERT OR REPLACE INTO CatalogItems(id, businessId, menuId, name, price, vat, imageUrl, position, depositPrice) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 9) {
            bindString(0, id); bindString(1, businessId); bindString(2, menuId); bindString(3, "Item $id"); bindLong(4, 250)
            bindString(5, "24"); bindString(6, null); bindLong(7, 0); bindLong(8, null)
        }

    @Test
    fun menuQueriesReadOneMenuItsSubMenusAndItsItemsOfTheBusiness() {
        // tea sits under drinks, so only drinks and food are direct children of root.
        menu("root", "", 0); menu("drinks", "root", 1); menu("food", "root", 2); menu("tea", "drinks", 3)
        // i2 belongs to another menu and i3 to another business, so the root query for b1 should
        // return only i1.
        item("i1", "root"); item("i2", "drinks"); item("i3", "root", businessId = "other")

        // CatalogQuery reads items, sub-menus or a single menu depending on the queries object,
        // the mapper and the optional trailing argument passed to it.
        val items = CatalogQuery(db.itemQueries, "root", "b1", CursorRowMapper(TransactionFactory(2), 2)).executeAsList()
        assertEquals(listOf(CatalogItem("i1", "b1", "root", "Item i1", 250, 24.0, null, 0, null)), items)
        // With the extra 0 argument and a RowFactory mapper, the query on itemQueries returns
        // root's sub-menus as CatalogMenu rows, ordered by position.
        val subMenus = CatalogQuery(db.itemQueries, "root", "b1", CursorMapper(RowFactory(1), 1), 0).executeAsList()
        assertEquals(listOf("drinks", "food"), subMenus.map { (it as CatalogMenu).id })
        val menu = CatalogQuery(db.menuQueries, "tea", "b1", CursorMapper(RowFactory(0), 0)).executeAsOneOrNull()
        assertEquals("drinks", (menu as CatalogMenu).parentId)
        // The business-wide query ignores menus: both b1 items come back, and the other business's
        // i3 does not.
        assertEquals(listOf("i1", "i2"), db.itemQueries.selectItemsByBusinessId("b1").executeAsList().map { it.id })
    }

    @Test
    fun menuStateFollowsTheStoredRowsAsTheViewModelCombinesThem() = runBlocking {
        // The flows CatalogViewModel.buildFlow builds for menu "root" of business "b1".
        val items = QueryResultFlow(CatalogQuery(db.itemQueries, "root", "b1", CursorRowMapper(TransactionFactory(2), 2)).asFlow(), Dispatchers.IO, 1)
        val subMenus = QueryResultFlow(CatalogQuery(db.itemQueries, "root", "b1", CursorMapper(RowFactory(1), 1), 0).asFlow(), Dispatchers.IO, 1)
        val menu = QueryResultFlow(CatalogQuery(db.menuQueries, "root", "b1", CursorMapper(RowFactory(0), 0)).asFlow(), Dispatchers.IO, 0)
        // combine emits whenever any of the three flows emits. The combiner turns the latest three
        // results into the screen state.
        val state = combine(items, subMenus, menu, CatalogCombiner(CatalogRepository(db), 1))
        // Nothing is stored yet, so the combined state is null.
        assertNull(state.first())

        // food is inserted before drinks but has the higher position, so the drinks-first result
        // below shows that the order follows position, not insertion.
        menu("root", "", 0); menu("food", "root", 2); menu("drinks", "root", 1)
        item("i1", "root")
        // Each first() collects the flows again, and asFlow emits the current result when
        // collected, so this call sees the rows that were just inserted.
        val shown = state.first()!!
        assertEquals("Menu root", shown.menuName)
        assertEquals(listOf("drinks", "food"), shown.subMenus.map { it.id })
        // The stored row comes back as a cart line for catalog item i1, with both trailing counts
        // at 0.
        assertEquals(listOf(CartItemFromCatalog(app.commerce.CatalogItem("i1", "Item i1", 250, 24.0, null, null), 0, 0)), shown.items)

        db.itemQueries.deleteAllItems()
        // With the menu still stored, the state stays non-null and its item list is empty.
        assertEquals(emptyList<Any>(), state.first()!!.items)
    }

    @Test
    fun confirmedTransactionIdsAreSavedOnce() {
        assertNull(db.confirmedTransactionQueries.findByTransactionId("k1").executeAsOneOrNull())
        db.confirmedTransactionQueries.saveId("k1", 10)
        // Saving the same id twice keeps one row, with the later timestamp 20. So saveId replaces
        // the row instead of duplicating it or failing.
        db.confirmedTransactionQueries.saveId("k1", 20)
        assertEquals(20L, db.confirmedTransactionQueries.findByTransactionId("k1").executeAsOne().timestamp)
    }
}
