package app.bootstrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Toggles the catalog setting, waits briefly and restarts the app. */
class DelayedUpdateJob(
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.appSettingsStore
        // The new value is flipped from the UI state, not read from the store.
        val show = !viewModel.currentState().hasCatalog
        store.setShowCatalog(show)
        // The wait starts only after the write completes and ends with the restart.
        delay(400L)
        viewModel.appRestarter.restartApp()
    }
}
