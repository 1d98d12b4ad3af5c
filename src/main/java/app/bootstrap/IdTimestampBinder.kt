package app.bootstrap

import app.cash.sqldelight.db.SqlPreparedStatement

// Binds an id and a timestamp to the first two statement parameters.
class IdTimestampBinder(
    val id: String,
    val timestamp: Long,
) : (SqlPreparedStatement) -> Unit {
    /**
     * Indexes start at 0 here, so the statement must list the id placeholder before the timestamp.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, id)
        statement.bindLong(1, timestamp)
    }
}
