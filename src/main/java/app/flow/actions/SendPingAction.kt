package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import app.split.sheets.OrderOverviewKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first available container and dispatches [OrderOverviewKey] to its store.
 */
suspend fun RemoteConfigManager.SendPingAction() = stateFlow
    .filterNotNull()
    .first()
    .store
    .goTo(OrderOverviewKey)
