/*
 * Calls goTo with an HTML screen built from the given title and body, in that order, once the
 * manager's state is non-null.
 */
package app.flow.actions

import html.HtmlKey
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ProgressMessageSender(
    private val viewModel: RemoteConfigManager,
    private val title: String,
    private val body: String,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        navigator.goTo(HtmlKey(title, body))
    }
}
