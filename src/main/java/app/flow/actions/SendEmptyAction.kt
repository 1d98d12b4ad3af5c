package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ui.home.ReportsIntroNavItem

/**
 * Waits for the first available container and dispatches [ReportsIntroNavItem] to its store.
 */
suspend fun RemoteConfigManager.SendEmptyAction() = stateFlow
    .filterNotNull()
    .first()
    .store
    .goTo(ReportsIntroNavItem.instance)
