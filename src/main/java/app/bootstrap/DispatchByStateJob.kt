/*
 * Maps the ordinal of an AuthEvent's result status to one of three follow-ups. Any other ordinal
 * throws NoWhenBranchMatchedException.
 */
package app.bootstrap

import androidx.lifecycle.viewModelScope
import app.deeplink.ResumeDeeplinkCoroutine
import app.events.UiEvent
import app.home.AuthEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Picks the follow-up action from the status carried by the event. */
class DispatchByStateJob(
    val updater: UiEvent,
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val status = (updater as AuthEvent).result.status.ordinal
        val viewModel = this.viewModel
        when (status) {
            0 -> {
                val manager = viewModel.deeplinkManager
                // Suspends until the deeplink manager's resume coroutine finishes on
                // Dispatchers.Default.
                withContext(Dispatchers.Default, ResumeDeeplinkCoroutine(manager))
            }
            1 -> viewModel.serviceLocator.navigation.open()
            // Fire-and-forget: HomeLaunchJob runs in viewModelScope, and this job returns without
            // waiting for it.
            2 -> viewModel.viewModelScope.launch(block = HomeLaunchJob(viewModel, false))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
