package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.ResetToRootEffect

/** The navigator's restorePurchases: after log-out, the history is the logged-out start screen alone. */
class RestoreAction(private val navigator: RemoteConfigManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResetToRootEffect(navigator)()
}
