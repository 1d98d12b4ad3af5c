/*
 * Keeps the processor selection screen's state and receives its actions. The initial state is read
 * from the app settings when the view model is built. It offers all processors except
 * UNRECOGNIZED, uses the settings' localPaymentProcessor as both the selected and the current
 * remote processor, and starts with the Next button disabled. The state leaves read-only through
 * buildFlow.
 */
package app.payment.select

import app.datastore.AppSettingsRepository
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.state.BaseViewModel
import app.dispatch.DispatchingFunctionReference

class SelectProcessorViewModel(
    internal val appSettingsStore: AppSettingsRepository,
    internal val navigator: RemoteConfigManager,
    internal val homeAnalytics: AnalyticsLogger,
    internal val alertPresenter: AlertPresenter
) : BaseViewModel<SelectProcessorViewState>(
    SelectProcessorViewState(
        processorOptions = LocalPaymentProcessor.entries.filter {
            /**
             * UNRECOGNIZED is kept out of the options so it cannot be picked.
             */
            it != LocalPaymentProcessor.UNRECOGNIZED
        },
        paymentProcessor = appSettingsStore.currentSettings().paymentProcessor,
        selectedProcessor = appSettingsStore.currentSettings().localPaymentProcessor,
        currentRemoteProcessor = appSettingsStore.currentSettings().localPaymentProcessor,
        ctaEnabled = false
    )
) {

    // Internal, so code in the same module can write states that buildFlow then exposes.
    internal val eventFlow = MutableStateFlow(initialState)

    override fun buildFlow() = eventFlow.asStateFlow()

    /** The screen's picks and button; the body is the view model's entry in DispatchingFunctionReference (12). */
    fun handleAction(action: SelectProcessorAction) {
        DispatchingFunctionReference(
            1, this, SelectProcessorViewModel::class.java, "handleAction",
            "handleAction(Lapp/payment/select/SelectProcessorAction;)V", 0, 12
        ).invoke(action)
    }

    companion object
}
