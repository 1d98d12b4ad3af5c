package app.payment.select

import app.datastore.AppSettingsRepository
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import app.datastore.SaveLocalPaymentProcessor
import app.flow.actions.GoBackEffect
import app.state.BaseViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state is seeded once from currentSettings() at construction, and the button starts disabled.
 */
class SelectProcessorViewModel(
    private val appSettingsStore: AppSettingsRepository,
    private val navigator: RemoteConfigManager,
    private val homeAnalytics: AnalyticsLogger,
    private val alertPresenter: AlertPresenter
) : BaseViewModel<SelectProcessorViewState>(
    SelectProcessorViewState(
        processorOptions = LocalPaymentProcessor.entries.filter {
            /**
             * UNRECOGNIZED is filtered out so it can never be offered as a choice.
             */
            it != LocalPaymentProcessor.UNRECOGNIZED
        },
        paymentProcessor = appSettingsStore.currentSettings().paymentProcessor,
        selectedProcessor = appSettingsStore.currentSettings().localPaymentProcessor,
        currentRemoteProcessor = appSettingsStore.currentSettings().localPaymentProcessor,
        ctaEnabled = false
    )
) {

    private val eventFlow = MutableStateFlow(initialState)

    // This exposes a read-only view, so events are emitted only through eventFlow.
    override fun buildFlow() = eventFlow.asStateFlow()

    /**
     * A picked processor enables the button only when it differs from the saved one; the button
     * saves the pick and leaves the screen.
     */
    fun handleAction(action: SelectProcessorAction) {
        when (action) {
            is SelectProcessor -> eventFlow.update {
                it.copy(selectedProcessor = action.paymentProcessor, ctaEnabled = action.paymentProcessor != it.currentRemoteProcessor)
            }
            SelectProcessorAction.ProcessorClick -> viewModelScope.launch {
                appSettingsStore.SaveLocalPaymentProcessor(state.selectedProcessor)
                GoBackEffect(navigator)()
            }
        }
    }

    companion object
}
