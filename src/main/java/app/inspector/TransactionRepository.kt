/*
 * Runs raw SQL against the Chucker Room database. A filtered transaction list and a single
 * transaction come back as LiveData, which runs its query again each time the transactions table
 * is invalidated. An insert writes the new row id back onto the entity. Each query is acquired,
 * its placeholders are bound by 1-based index, and it is then handed over for execution.
 */
package app.inspector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

internal class TransactionRepository(private val database: ChuckerDatabase) {

    fun searchTransactions(code: String, path: String): LiveData<*> {
        // An empty path falls back to "%", which matches every path, so only the code filter
        // applies.
        val likePattern = if (path.isNotEmpty()) androidx.compose.foundation.layout.a_2.n('%', "%", path) else "%"
        val dao = database.b()
        // The wildcard is only at the end, so code matches as a prefix: "4" matches 400 and 404
        // but not 504.
        val codePattern = "$code%"
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions WHERE responseCode LIKE ? AND path LIKE ? ORDER BY requestDate DESC",
            2,
        )
        // Indices follow the placeholder order in the SQL: the code pattern is first and the path
        // pattern second.
        query.bindString(1, codePattern)
        query.bindString(2, likePattern)
        // The false flag asks Room for LiveData that is not run inside a database transaction.
        return (dao.b as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, U.b_2(dao, query, 3))
    }

    fun getTransaction(transactionId: Long): MediatorLiveData<*> {
        val dao = database.b()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE id = ?", 1)
        query.bindLong(1, transactionId)
        // Only emits when the transaction content actually changes.
        return V.q_2.b(
            (dao.b as RoomDatabase).invalidationTracker
                .createLiveData(arrayOf("transactions"), false, U.b_2(dao, query, 0)),
            TransactionContentComparator,
            1,
        )
    }

    suspend fun insert(transaction: HttpTransaction) {
        val dao = database.b()
        // A null result stores 0 as the id.
        val id = CoroutinesRoom.execute(dao.b as RoomDatabase, true, G0.w0_2(6, dao, transaction)) as Long?
        transaction.id = id ?: 0L
    }
}
