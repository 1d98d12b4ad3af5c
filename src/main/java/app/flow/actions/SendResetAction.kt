package app.flow.actions

import app.payment.select.SelectProcessorDestination
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container and dispatches [SelectProcessorDestination] to its store.
 */
suspend fun RemoteConfigManager.SendResetAction() = stateFlow
    .filterNotNull()
    .first()
    .store
    .goTo(SelectProcessorDestination)
