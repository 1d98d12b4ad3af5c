/*
 * Turns the current cursor row into the caller's object by reading column 0 as a String and column
 * 1 as a Long and passing both to mapper. The non-null assertions throw if either column holds SQL
 * NULL.
 */
package app.bootstrap

import app.cash.sqldelight.db.SqlCursor

// Reads a (String, Long) row and hands both columns to the mapper.
class CursorRowMapper2(
    val mapper: (String, Long) -> Any,
    val variant: Int,
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        when (variant) {
            0 -> {
                val first = cursor.getString(0)!!
                val second = cursor.getLong(1)!!
                return mapper(first, second)
            }
            else -> {
                val first = cursor.getString(0)!!
                val second = cursor.getLong(1)!!
                return mapper(first, second)
            }
        }
    }
}
