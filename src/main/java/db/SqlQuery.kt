/*
 * Binds a SQLDelight Query to a driver: execution runs sql under queryId with no bound parameters,
 * and listeners are added or removed on every table in tables.
 */
package db

import app.cash.sqldelight.Query as Query2
import app.cash.sqldelight.Query.Listener
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver as EventSink

class SqlQuery(
    val queryId: Int,
    val tables: Array<String>,
    val driver: EventSink,
    val name: String,
    val queryText: String,
    val sql: String,
    mapper: (SqlCursor) -> Any
) : Query2<Any>(mapper) {
    /**
     * The mapper passed in here, not the one given to the constructor, is handed to the driver.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return driver.executeQuery(queryId, sql, mapper, 0, null)
    }

    override fun removeListener(listener: Listener) {
        driver.removeListener(*tables, listener = listener)
    }

    override fun addListener(listener: Listener) {
        driver.addListener(*tables, listener = listener)
    }

    override fun toString(): String {
        // CursorMapper puts this text in its error when a single-row query returns more rows.
        return "$name:$queryText"
    }
}
