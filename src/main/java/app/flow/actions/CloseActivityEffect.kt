/*
 * Suspends until the manager's state flow emits a non-null state, logs a debug line, then finishes
 * that state's activity.
 */
package app.flow.actions

import logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class CloseActivityEffect(private val store: RemoteConfigManager) {
  suspend operator fun invoke() {
    val activity = store.stateFlow.filterNotNull().first().activity
    Logger.debug("SydaniaNavigatorImpl close")
    activity.finish()
  }
}
