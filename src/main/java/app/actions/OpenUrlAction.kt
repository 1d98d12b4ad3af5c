package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.ExternalUrlLauncher

/** The navigator's openUrl: shows [url] in the browser. */
class OpenUrlAction(private val navigator: RemoteConfigManager, private val url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ExternalUrlLauncher(navigator, url, false) {}()
}
