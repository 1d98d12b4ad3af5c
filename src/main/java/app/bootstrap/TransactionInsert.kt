/*
 * Binds nine values to statement parameters 0 to 8, in the same column order CursorRowMapper reads
 * back. note, confirmedAt and the ninth value may be null and are bound as null; the first six
 * must be present.
 */
package app.bootstrap

import app.cash.sqldelight.db.SqlPreparedStatement as StatementBinder

class TransactionInsert(
    val id: String,
    val businessId: String,
    val menuId: String,
    val name: String,
    val timestamp: Long,
    val amount: Double,
    val note: String?,
    val confirmedAt: Long?,
    val tmpProjectId: Long?
) : (StatementBinder) -> Unit {
    override fun invoke(statement: StatementBinder) {
        statement.bindString(0, id)
        statement.bindString(1, businessId)
        statement.bindString(2, menuId)
        statement.bindString(3, name)
        statement.bindLong(4, timestamp)
        statement.bindDouble(5, amount)
        statement.bindString(6, note)
        statement.bindLong(7, confirmedAt)
        statement.bindLong(8, tmpProjectId)
    }
}
