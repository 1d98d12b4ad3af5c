/*
 * Implements the merchant database over one SqlDriver that all four query holders share, each told
 * apart only by its index. Schema creates the four tables at version 1, and migration adds
 * nothing.
 */
package app.database

import app.bootstrap.ContentWrapper
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

class CatalogDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), CatalogDatabase {
    override val itemQueries = ContentWrapper(driver, 0)
    override val menuQueries = ContentWrapper(driver, 1)
    override val confirmedTransactionQueries = ContentWrapper(driver, 2)
    override val unconfirmedTransactionQueries = ContentWrapper(driver, 3)

    /** The tables of the .sq files; version 1 has nothing to migrate from. */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // menuId and businessId are plain TEXT with no foreign key, so deleting a menu leaves
            // its items. position and depositPrice may be null.
            driver.execute(null, "CREATE TABLE CatalogItems (\n  id TEXT NOT NULL PRIMARY KEY,\n  businessId TEXT NOT NULL,\n  menuId TEXT NOT NULL,\n  name TEXT NOT NULL,\n  price INTEGER NOT NULL,\n  vat REAL NOT NULL,\n  imageUrl TEXT,\n  position INTEGER,\n  depositPrice INTEGER\n)", 0)
            driver.execute(null, "CREATE TABLE CatalogMenus (\n  id TEXT NOT NULL PRIMARY KEY,\n  businessId TEXT NOT NULL,\n  parentId TEXT NOT NULL,\n  name TEXT NOT NULL,\n  position INTEGER\n)", 0)
            // Both transaction tables share one shape; the primary key keeps each id at most once
            // per table.
            driver.execute(null, "CREATE TABLE confirmedTransaction (\n  id TEXT NOT NULL PRIMARY KEY,\n  timestamp INTEGER NOT NULL\n)", 0)
            driver.execute(null, "CREATE TABLE unconfirmedTransaction (\n  id TEXT NOT NULL PRIMARY KEY,\n  timestamp INTEGER NOT NULL\n)", 0)
            return QueryResult.Unit
        }

        // Nothing runs here, so raising version without adding steps leaves existing tables
        // unchanged.
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult.Value<Unit> =
            QueryResult.Unit
    }
}
