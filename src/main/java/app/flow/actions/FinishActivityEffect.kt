/*
 * Suspends until the manager's state flow yields a non-null state, logs a debug line and finishes
 * that state's activity, step for step like CloseActivityEffect.
 */
package app.flow.actions

import logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class FinishActivityEffect(private val store: RemoteConfigManager) {
  suspend operator fun invoke() {
    val activity = store.stateFlow.filterNotNull().first().activity
    Logger.debug("SydaniaNavigatorImpl finishActivity")
    activity.finish()
  }
}
