/*
 * Turns a five-column menu row into an object by reading the columns by position and handing them
 * to the supplied factory, such as RowFactory.
 */
package app.bootstrap

import app.cash.sqldelight.db.SqlCursor

class CursorMapper(val factory: (String, String, String, String, Long?) -> Any, val kind: Int) : (SqlCursor) -> Any {
    public override fun invoke(cursor: SqlCursor): Any {
        // The !! calls throw if any of the first four columns is null, while position at index 4
        // may stay null.
        val id = cursor.getString(0)!!
        val businessId = cursor.getString(1)!!
        val parentId = cursor.getString(2)!!
        val name = cursor.getString(3)!!
        val position = cursor.getLong(4)
        return factory.invoke(id, businessId, parentId, name, position)
    }
}
