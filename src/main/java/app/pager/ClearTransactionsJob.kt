/*
 * Runs the transaction DAO's query object on the repository database through Room's coroutine
 * executor, suspending until it finishes.
 */
package app.pager

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import provider.RepositoryProvider
import query.DaoQuery

/**
 * Runs the transaction DAO query inside a Room transaction.
 */
internal suspend fun clearTransactionsJob() {
    // Fails before any database access when the repository was never set.
    val repository = RepositoryProvider.transactionRepository
        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
    val dao = repository.database.transactionDao()
    CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoQuery(dao, 3))
}
