package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.SyncTopEntryAction

/** The navigator's refreshState: back to the root screen when another screen is on top. */
class RefreshStateAction(private val navigator: RemoteConfigManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = navigator.SyncTopEntryAction()
}
