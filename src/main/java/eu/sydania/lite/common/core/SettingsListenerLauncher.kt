/*
 * Attaches the settings snapshot listener (type 0) to the global/settings document and stores its
 * registration on the AuthHelper. Holding the repository mutex keeps concurrent starts from
 * interleaving the remove and add, so one registration remains.
 */
package eu.sydania.lite.common.core

import auth.AuthHelper
import http.support.HttpUtils
import kotlinx.coroutines.sync.withLock
import logging.Logger2 as Logger

class SettingsListenerLauncher(private val repository: AuthHelper) {
    suspend fun start() {
        val mutex = repository.mutex
        mutex.withLock {
            try {
                AuthHelper.prepare(repository)
                // Removes the previous listener first so repeated starts do not stack listeners;
                // state is null on the first start.
                repository.state?.remove()
                repository.state = HttpUtils.getFirestoreInstance()
                    .collection("global")
                    .document("settings")
                    .addSnapshotListener(
                        FirestoreSnapshotListener(
                            repository,
                            0
                        )
                    )
            } catch (e: Exception) {
                // Any failure is only logged; by then the old registration may already have been
                // removed.
                Logger.w("Error in log processor $e")
            }
        }
    }
}
