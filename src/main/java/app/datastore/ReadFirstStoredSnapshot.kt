/*
 * Waits for the user store's first emission and returns it unconverted.
 */
package app.datastore

import kotlinx.coroutines.flow.first

suspend fun UserRepository.readFirstStoredSnapshot() =
    userDataStore.data.first()
