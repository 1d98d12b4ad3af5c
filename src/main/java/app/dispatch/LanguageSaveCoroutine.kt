/*
 * Runs the suspending save of the chosen tipping language through the view model's settings store.
 */
package app.dispatch

import app.model.Language

internal class LanguageSaveCoroutine(
    private val viewModel: CustomTipViewModel,
    private val language: Language,
) {

    suspend fun run() {
        viewModel.appSettingsStore.setTippingLanguage(language)
    }
}
