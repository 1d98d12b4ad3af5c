/*
 * Suspends for the manager's first non-null state and asks its backstack to go back one step.
 * navigateBack launches this on the manager's scope and returns at once, before the step happens.
 */
package app.flow.actions

import logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GoBackEffect(private val store: RemoteConfigManager) {
  suspend operator fun invoke() {
    val backstack = store.stateFlow.filterNotNull().first().backstack
    Logger.debug("SydaniaNavigatorImpl going back")
    backstack.goBack()
  }
}

/** Goes back one screen, on the navigator's scope. */
fun RemoteConfigManager.navigateBack() {
    (scope as CoroutineScope).launch { GoBackEffect(this@navigateBack)() }
}
