package db

import app.async.EventSink
import app.async.ValueWrapper
import querylistener.Listener
import sqldriver.SqlCursor

/**
 * Listeners are registered on every table in tables, so a change to any one of them reaches the
 * listener.
 */
class SqlQuery(
    val queryId: Int,
    val tables: Array<String>,
    val driver: EventSink,
    val name: String,
    val queryText: String,
    val sql: String,
    mapper: (SqlCursor) -> Any?
) : Query2(mapper) {
    /**
     * The mapper passed here, not the constructor's, is what reaches the driver.
     */
    override fun execute(mapper: (SqlCursor) -> Any): ValueWrapper {
        return driver.executeQuery(queryId, sql, mapper, 0, null)
    }

    override fun removeListener(listener: Listener) {
        driver.removeListener(*tables, listener = listener)
    }

    override fun addListener(listener: Listener) {
        driver.addListener(*tables, listener = listener)
    }

    /**
     * This text appears in the CursorMapper error for extra rows, with name and queryText joined
     * by a colon.
     */
    override fun toString(): String {
        return "$name:$queryText"
    }
}
