package app.flow.actions

import app.event.ShiftInfo
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import shiftinfo.ShiftInfoKey

/**
 * Waits for the first available container and dispatches a [ShiftInfoKey] to its store.
 */
suspend fun RemoteConfigManager.SendWrappedAction(appName: ShiftInfo) = stateFlow
    .filterNotNull()
    .first()
    .store
    .goTo(ShiftInfoKey(appName))
