/*
 * Suspends the caller until HandleDeeplinkCoroutine has run on Dispatchers.Default with the view
 * model's manager. The scope argument is not used.
 */
package app.bootstrap

import app.deeplink.HandleDeeplinkCoroutine
import app.events.UiEvent
import app.home.DeeplinkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands the event's deeplink to the deeplink manager on the default dispatcher. */
class ComputeOnDefaultJob(
    val source: UiEvent,
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.deeplinkManager
        // Any event other than a DeeplinkEvent fails this cast with a ClassCastException.
        val deeplink = (source as DeeplinkEvent).deeplink
        withContext(Dispatchers.Default, HandleDeeplinkCoroutine(deeplink, manager))
    }
}
