/*
 * Returns the user data store's current value, read once, without any conversion.
 */
package app.datastore

import kotlinx.coroutines.flow.first

suspend fun UserRepository.readFirstStoredValue() =
    userDataStore.data.first()
