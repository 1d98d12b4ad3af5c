/*
 * Stores the given language as the tipping language through the view model's settings store.
 */
package app.addtip

import app.model.Language

internal suspend fun processTipCoroutine(
    viewModel: AddTipViewModel,
    it: Language,
) {
    viewModel.appSettingsStore.setTippingLanguage(it)
}
