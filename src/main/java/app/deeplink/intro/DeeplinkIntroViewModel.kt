/*
 * Turns the deep-link handler's UI state into intro screen state. The init block collects the
 * handler's flow in viewModelScope and writes each mapped value into introState, which buildFlow
 * exposes read-only. Any state that toUi maps to null leaves the previous value in place.
 */
package app.deeplink.intro

import androidx.lifecycle.viewModelScope
import app.deeplink.DeeplinkHandler
import app.deeplink.DeeplinkUiState
import app.deeplink.intro.state.IntroUiState
import app.state.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeeplinkIntroViewModel(
    deeplinkPaymentManager: DeeplinkHandler
) : BaseViewModel<IntroUiState>(IntroUiState(isDeeplinkSetCorrectly = false)) {

    private val introState = MutableStateFlow(initialState)

    override fun buildFlow(): Flow<IntroUiState>
        = introState.asStateFlow()

    init {
        deeplinkPaymentManager.uiState
            .onEach { deeplinkUiState ->
                toUi(deeplinkUiState)?.let { introUiState -> introState.value = introUiState }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Only two handler states map; every other state yields null, so the screen keeps its last
         * value.
         */
        private fun toUi(deeplinkUiState: DeeplinkUiState): IntroUiState? =
            when (deeplinkUiState) {
                is DeeplinkUiState.OpenPlayStoreToInstallApp ->
                    IntroUiState(isDeeplinkSetCorrectly = false)

                is DeeplinkUiState.ReopenAppManually ->
                    IntroUiState(isDeeplinkSetCorrectly = true)

                else -> null
            }
    }
}
