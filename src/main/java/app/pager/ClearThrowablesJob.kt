/*
 * Runs the throwable DAO's query object on the repository database through Room's coroutine
 * executor, suspending until it finishes.
 */
package app.pager

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import provider.RepositoryProvider
import query.DaoQuery

/**
 * Runs the throwable DAO query inside a Room transaction.
 */
internal suspend fun clearThrowablesJob() {
    // Fails before any database access when the repository was never set.
    val repository = RepositoryProvider.throwableRepository
        ?: throw IllegalStateException("You can't access the throwable repository if you don't initialize it!")
    val dao = repository.database.throwableDao()
    CoroutinesRoom.execute(dao.database as RoomDatabase, true, DaoQuery(dao, 4))
}
