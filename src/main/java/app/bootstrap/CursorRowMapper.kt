/*
 * Turns one cursor row into an object by reading nine columns in order and handing them to the
 * factory. The first six columns use !!, so a NULL in any of them throws NullPointerException;
 * columns 6 to 8 may be null. kind has no effect on the mapping.
 */
package app.bootstrap

import app.cash.sqldelight.db.SqlCursor as RowReader

class CursorRowMapper(
    private val factory: (String, String, String, String, Long, Double, String?, Long?, Long?) -> Any,
    // Every variant maps the row the same way
    private val kind: Int
) : (RowReader) -> Any {

    override fun invoke(cursor: RowReader): Any {
        val id = cursor.getString(0)!!
        val businessId = cursor.getString(1)!!
        val menuId = cursor.getString(2)!!
        val name = cursor.getString(3)!!
        val timestamp = cursor.getLong(4)!!
        val amount = cursor.getDouble(5)!!
        val note = cursor.getString(6)
        val confirmedAt = cursor.getLong(7)
        val updatedAt = cursor.getLong(8)
        return factory(
            id,
            businessId,
            menuId,
            name,
            timestamp,
            amount,
            note,
            confirmedAt,
            updatedAt)
    }
}
