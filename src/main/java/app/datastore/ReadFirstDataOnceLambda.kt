/*
 * Returns the store's current AuthTokens by taking one value from its data flow.
 */
package app.datastore

import androidx.datastore.core.DataStore
import eu.sydania.lite.common.data.domain.AuthTokens
import kotlinx.coroutines.flow.first

internal suspend fun readFirstDataOnceLambda(dataStore: DataStore<AuthTokens>): AuthTokens = dataStore.data.first()
