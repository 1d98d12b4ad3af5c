/*
 * Turns the rows of a SQLDelight cursor into a QueryResult.Value according to mode. Modes 0 and 2
 * collect every row, mapped through query.mapper, into a list. Mode 1 and any other mode expect at
 * most one row.
 */
package db

import app.cash.sqldelight.Query as Query2
import app.cash.sqldelight.db.QueryResult.Value as ValueWrapper
import kotlin.jvm.internal.Lambda
import app.cash.sqldelight.db.SqlCursor

class CursorMapper(
    val query: Query2<*>,
    val mode: Int
) : Lambda<Any?>(1), (SqlCursor) -> Any? {
        override fun invoke(cursor: SqlCursor): Any? {
            when (mode) {
                0 -> {
                    val results = ArrayList<Any?>()
                    // next() advances the cursor and its value, read as a Boolean, tells whether a
                    // row is now current; each row is mapped while the cursor sits on it.
                    while (cursor.next().value as Boolean) {
                        results.add((query.mapper)(cursor))
                    }
                    return ValueWrapper(results)
                }
                1 -> {
                    if (!(cursor.next().value as Boolean)) {
                        return ValueWrapper(null)
                    } else {
                        val result = query.mapper(cursor)
                        // This second next() is what detects an extra row: no rows give
                        // Value(null), one row gives Value(mapped row), and two or more make
                        // error() throw IllegalStateException naming the query.
                        if (cursor.next().value as Boolean) {
                            error("ResultSet returned more than 1 row for $query")
                        } else {
                            return ValueWrapper(result)
                        }
                    }
                }
                2 -> {
                    // With no first row the result is an empty list, never null.
                    val hasRow = cursor.next().value as Boolean
                    val results = ArrayList<Any?>()
                    if (hasRow) {
                        results.add(query.mapper(cursor))
                        while (cursor.next().value as Boolean) {
                            results.add(query.mapper(cursor))
                        }
                        return ValueWrapper(results)
                    } else {
                        return ValueWrapper(results)
                    }
                }
                else -> {
                    val hasRow = cursor.next().value as Boolean
                    if (!hasRow) {
                        return ValueWrapper(null)
                    } else {
                        val result = query.mapper(cursor)
                        if (cursor.next().value as Boolean) {
                            error("ResultSet returned more than 1 row for $query")
                        } else {
                            return ValueWrapper(result)
                        }
                    }
                }
            }
        }
    }
