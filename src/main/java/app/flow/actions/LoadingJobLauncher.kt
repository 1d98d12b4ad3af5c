/*
 * Opens an HTML screen for the message, paired with the loading string, from a job launched on the
 * manager's scope.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import html.HtmlKey
import eu.sydania.lite.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoadingJobLauncher(
    private val viewModel: RemoteConfigManager,
    private val message: String,
) {
    suspend operator fun invoke() {
        val activity = viewModel.stateFlow.filterNotNull().first().activity
        val title = activity.getString(R.string.loading)

        (viewModel.scope as kotlinx.coroutines.CoroutineScope).launch {
            val navigator = viewModel.stateFlow.filterNotNull().first().navigator
            navigator.goTo(HtmlKey(message, title))
        }
    }
}
