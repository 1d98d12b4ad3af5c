package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.SetRootBackstackEffect

/** The navigator's startSync: the history restarts at the business's root screen. */
class StartSyncAction(private val navigator: RemoteConfigManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetRootBackstackEffect(navigator)()
}
