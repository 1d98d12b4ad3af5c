/*
 * Persists the chosen language through the settings data store, then restarts.
 */
package app.bootstrap

import app.datastore.SetLanguageCode
import app.events.UiEvent
import app.home.LanguageEvent
import kotlinx.coroutines.CoroutineScope

/** Stores the selected language and restarts the app. */
class UpdateDataJob(
    val updater: UiEvent,
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.appSettingsStore
        // Any event other than a LanguageEvent fails this cast before anything is stored.
        val language = (updater as LanguageEvent).language
        store.dataStore.updateData(SetLanguageCode(language))
        viewModel.appRestarter.restartApp()
    }
}
