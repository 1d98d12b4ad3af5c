/*
 * Entry point of the merchant database: one query holder per table, plus construction from a
 * driver. Schema is the implementation's own, so callers create the tables through
 * CatalogDatabase.Schema.
 */
package app.database

import app.bootstrap.ContentWrapper
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The merchant database: the catalog's menus and items and the confirmed/unconfirmed transaction ids. */
interface CatalogDatabase : Transacter {
    val itemQueries: ContentWrapper
    val menuQueries: ContentWrapper
    val confirmedTransactionQueries: ContentWrapper
    val unconfirmedTransactionQueries: ContentWrapper

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>> get() = CatalogDatabaseImpl.Schema

        /**
         * Lets callers write CatalogDatabase(driver) without naming the implementation.
         */
        operator fun invoke(driver: SqlDriver): CatalogDatabase = CatalogDatabaseImpl(driver)
    }
}
