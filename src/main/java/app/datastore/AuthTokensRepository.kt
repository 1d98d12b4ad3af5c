/*
 * Reads and writes the stored AuthTokens record through authTokensDataStore. It exposes the record
 * as a StateFlow seeded by a blocking first read, and also offers blocking and suspending
 * accessors.
 */
package app.datastore

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import eu.sydania.lite.common.data.domain.AuthTokens
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import logging.Logger2 as Logger

class AuthTokensRepository(context: Context) {
    private val dataStore = context.authTokensDataStore

    /**
     * Upstream collection runs in the process lifecycle scope only while subscribers exist;
     * runBlocking makes construction wait for the first stored value.
     */
    private val authTokensState: StateFlow<AuthTokens?> = dataStore.data.stateIn(
        ProcessLifecycleOwner.get().lifecycleScope,
        SharingStarted.WhileSubscribed(),
        runBlocking {
            dataStore.data.firstOrNull()
        }
    )

    val authTokensFlow: StateFlow<AuthTokens?> = authTokensState

    /**
     * Blocks the calling thread until DataStore emits the current record.
     */
    fun getAuthTokens(): AuthTokens = runBlocking { dataStore.data.first() }
    suspend fun saveAuthTokens(
        idToken: String,
        refreshToken: String,
        isLoggedIn: Boolean,
        shouldCheckDeviceConfiguration: Boolean,
    ) {
        // The transform ignores the stored value, so all four fields are replaced together.
        dataStore.updateData {
            AuthTokens.newBuilder()
                .setIdToken(idToken)
                .setRefreshToken(refreshToken)
                .setLoggedIn(isLoggedIn)
                .setShouldCheckDeviceConfiguration(shouldCheckDeviceConfiguration)
                .build()
        }
    }

    suspend fun clearAuthTokens() {
        dataStore.updateData {
            AuthTokens.getDefaultInstance()
        }
        Logger.e("Auth tokens cleared")
    }
}
