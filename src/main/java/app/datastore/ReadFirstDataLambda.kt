/*
 * Suspends until the AuthTokens store emits, then returns that first snapshot and stops
 * collecting.
 */
package app.datastore

import androidx.datastore.core.DataStore
import eu.sydania.lite.common.data.domain.AuthTokens
import kotlinx.coroutines.flow.first

internal suspend fun readFirstDataLambda(dataStore: DataStore<AuthTokens>): AuthTokens = dataStore.data.first()
