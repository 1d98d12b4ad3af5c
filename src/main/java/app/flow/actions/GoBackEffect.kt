package app.flow.actions

import logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class GoBackEffect(private val store: RemoteConfigManager) {
  suspend operator fun invoke() {
    val backstack = store.container.filterNotNull().first().backstack
    Logger.debug("SydaniaNavigatorImpl going back")
    // Waits for the first non-null container, then asks its backstack to go back.
    backstack.goBack()
  }
}
