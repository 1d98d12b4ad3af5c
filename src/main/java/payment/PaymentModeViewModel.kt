/*
 * Keeps the screen's edited choices in paymentModeState, seeded from the current app settings and
 * changed only in handleAction. CtaTapAction launches savePaymentMode, which reads that same
 * state, so the save stores whatever was last edited.
 */
package payment

import androidx.lifecycle.viewModelScope
import app.datastore.AppSettingsRepository
import app.model.PaymentMode2
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.session2.SessionInfoBuilder
import app.state.BaseViewModel
import app.dorvatia.DorvaTiaManager
import eu.sydania.lite.common.core.NavigationResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentModeViewModel(
    internal val appSettingsStore: AppSettingsRepository,
    internal val sydaniaNavigator: RemoteConfigManager,
    internal val dorvaTiaManager: DorvaTiaManager,
    internal val homeAnalytics: AnalyticsLogger,
    internal val rootKeyResolver: NavigationResolver,
    cart: SessionInfoBuilder
) : BaseViewModel<PaymentModeViewState>(
    initialState = PaymentModeViewState(
        paymentMode = appSettingsStore.currentSettings().paymentMode,
        ctaEnabled = false,
        powerSaverEnabled = appSettingsStore.currentSettings().powerSaverEnabled,
        powerSaverSwitchEnabled = appSettingsStore.currentSettings().paymentMode != PaymentMode2.DorvaTia,
    )
) {

    /**
     * This is the state that handleAction edits and savePaymentMode reads; the screen receives it
     * through buildFlow.
     */
    internal val paymentModeState = MutableStateFlow(
        PaymentModeViewState(
            paymentMode = appSettingsStore.currentSettings().paymentMode,
            ctaEnabled = false,
            powerSaverEnabled = appSettingsStore.currentSettings().powerSaverEnabled,
            powerSaverSwitchEnabled = appSettingsStore.currentSettings().paymentMode != PaymentMode2.DorvaTia,
        )
    )

    /**
     * combine waits until both flows have emitted, then emits again when either changes. The
     * settings value is dropped, so a settings update only re-emits the current edited state.
     */
    override fun buildFlow(): Flow<PaymentModeViewState> =
        combine(paymentModeState, appSettingsStore.settingsFlow) { state, _ -> state }

    fun handleAction(action: PaymentModeAction) {
        // Example: with power saver on, choosing DorvaTia sets powerSaverEnabled to false and
        // disables the switch; choosing another mode afterwards keeps false until the user toggles
        // it. Other action types are ignored.
        when (action) {
            is ChoosePaymentMode -> paymentModeState.update {
                // Choosing DorvaTia clears power saver and disables its switch. Other modes keep
                // the previous power saver value.
                it.copy(
                    paymentMode = action.paymentMode,
                    ctaEnabled = true,
                    powerSaverEnabled = if (action.paymentMode == PaymentMode2.DorvaTia) false else it.powerSaverEnabled,
                    powerSaverSwitchEnabled = action.paymentMode != PaymentMode2.DorvaTia
                )
            }
            is CtaTapAction -> viewModelScope.launch {
                // Runs in viewModelScope, so the save is cancelled if the view model is cleared
                // before it finishes.
                savePaymentMode()
            }
            is FocusChangeAction -> if (action.target == 2) paymentModeState.update {
                it.copy(powerSaverEnabled = !it.powerSaverEnabled)
            }

            else -> Unit
        }
    }

    companion object {
        internal const val EVENT_PARAM_POWER_SAVER_ENABLED = "power_saver_enabled"
    }
}
