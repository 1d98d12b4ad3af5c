/*
 * Wraps the shared Firebase Remote Config instance and reads typed values from it by key.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

class RemoteConfigStore {
    internal val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Suspends until the fetch-and-activate task completes, and a failed task makes await throw;
     * call this before the getters so they read freshly fetched values.
     */
    suspend fun fetchAndActivate() {
        remoteConfig.fetchAndActivate().await()
    }

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }
}
