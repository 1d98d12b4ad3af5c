package app.actions

import app.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.LoadingJobLauncher

/** The navigator's openUrl: shows [url] on the app's web page screen (HtmlKey). */
class OpenUrlAction(private val navigator: RemoteConfigManager, private val url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadingJobLauncher(navigator, url)()
}
