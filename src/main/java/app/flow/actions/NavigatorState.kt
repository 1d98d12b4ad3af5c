package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.Flow

/**
 * The navigator's container as MainActivity publishes it: the activity's backstack with the
 * activity, or null while no activity is bound.
 */
@Suppress("UNCHECKED_CAST")
val RemoteConfigManager.stateFlow: Flow<BackstackWrapper?>
    get() = container as Flow<BackstackWrapper?>
