package app.norvaNix

import androidx.lifecycle.viewModelScope
import analytics.trackEvent
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.datastore.displayName
import app.model.AmountTipButton
import app.model.PercentTipButton
import app.model.SaleData
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.dorvatia.DorvaTiaManager
import eu.sydania.lite.common.core.ClickEnabler
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.data.domain.CustomTipButton
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.actions.openCustomTip

class NorvaNixViewModel(
    internal val originalSaleData: SaleData,
    private val userDetailsStore: UserRepository,
    internal val paymentsManager: TransactionManager,
    internal val homeAnalytics: AnalyticsLogger,
    internal val sydaniaNavigator: RemoteConfigManager,
    deviceInfoProvider: DeviceInfoProvider,
    private val appSettingsStore: AppSettingsRepository,
    dorvaTiaManager: DorvaTiaManager
) : BaseViewModel<NorvaNixViewState>(
    NorvaNixViewState(
        businessName = "",
        totalAmountCents = originalSaleData.amountCents,
        options = emptyList(),
        screenLanguage = appSettingsStore.currentSettings().tippingLanguage,
        isA35 = false,
        hidePercentage3 = userDetailsStore.fetchUserDetails().tipSettings.hidePercentage3,
        showCalculatedTip = userDetailsStore.fetchUserDetails().tipSettings.showCalculatedTip,
        customTipButtonDisabled = userDetailsStore.fetchUserDetails().tipSettings.customTipButtonDisabled,
        customTipButtonType = when(userDetailsStore.fetchUserDetails().tipSettings.customTipButtonType){
            /**
             * An unspecified button type is shown as a percent button.
             */
            CustomTipButton.CUSTOM_TIP_BUTTON_TYPE_UNSPECIFIED -> PercentTipButton
            CustomTipButton.PERCENT -> PercentTipButton
            CustomTipButton.AMOUNT -> AmountTipButton
        }
    )
) {

    companion object

    private val eventQueue = ClickEnabler()

    private val mutableState = MutableStateFlow(initialState)

    // Only business name, total, options and language follow the two flows. The button flags keep
    // the values read at construction, because the copy below passes them through from the current
    // state.
    init {
        dorvaTiaManager.setLoading(true)
        combine(
            userDetailsStore.userDetailsState,
            appSettingsStore.settingsFlow,
        ) { userDetails, settings ->
            userDetails to settings
        }.onEach { (userDetails, settings) ->
            mutableState.update {
                val tipSettings = userDetails.tipSettings
                // Preset 3 is left out when it is hidden. Null presets are dropped, so there can
                // be fewer than three options.
                val tipPercents = listOfNotNull(
                    tipSettings.preset1,
                    tipSettings.preset2,
                    if (!tipSettings.hidePercentage3) {
                        tipSettings.preset3
                    } else {
                        null
                    }
                )
                val amountCents = originalSaleData.amountCents
                val baseCents = originalSaleData.baseCents
                // Tips are taken on amount minus base. For example, amount 2000 and base 500 with
                // a 15 percent preset give 1500 * 15 / 100 = 225 cents.
                val tipBase = amountCents - baseCents
                val tipOptions = tipPercents
                    .map { percent -> percent to tipBase * percent / 100 }
                    .map { (percent, amountDollars) ->
                        TipOption(
                            percent = percent,
                            amountCents = amountDollars.roundToLong(),
                        )
                    }
                it.copy(
                    businessName = userDetails.displayName(),
                    totalAmountCents = amountCents,
                    options = tipOptions,
                    screenLanguage = settings.tippingLanguage,
                    isA35 = it.isA35,
                    customTipButtonType = it.customTipButtonType,
                    hidePercentage3 = it.hidePercentage3,
                    showCalculatedTip = it.showCalculatedTip,
                    customTipButtonDisabled = it.customTipButtonDisabled
                )
            }
        }.launchIn(viewModelScope)
    }

    override fun buildFlow(): Flow<NorvaNixViewState> {
        return mutableState.asStateFlow()
    }

    fun handleAction(action: NorvaNixAction) {
        when (action) {
            ClickNoTip -> {
                eventQueue.handleClick("choose_tip_click_no_tip") {
                    click(Cancel)
                }
            }

            CustomTipAction -> {
                val saleData = originalSaleData
                trackEvent(
                    homeAnalytics.tracker,
                    "choose_tip_click_custom",
                    "internal_session_id" to saleData.internalSessionId,
                )
                // Launched on the manager's own scope, not viewModelScope, so clearing this view
                // model does not cancel it.
                (sydaniaNavigator.scope as kotlinx.coroutines.CoroutineScope).launch {
                    sydaniaNavigator.openCustomTip(saleData)
                }
            }

            is ClickOption -> {
                eventQueue.handleClick("choose_tip_click_option") {
                    // require throws if the tip cannot be set, so Continue is only sent after a
                    // successful setTipPercent.
                    require(paymentsManager.getActiveManager().setTipPercent(action.tipOption.percent))
                    click(Continue)
                }
            }

            is OnSelectLanguage -> {
                val currentLanguage = appSettingsStore.currentSettings().tippingLanguage
                val newLanguage = action.language
                // Nothing is logged or stored when the language is unchanged. The state is not
                // changed here either; screenLanguage is only updated from settingsFlow.
                if (currentLanguage != newLanguage) {
                    viewModelScope.launch {
                        homeAnalytics.logLanguageChanged(
                            previousLanguage = currentLanguage,
                            selectedLanguage = newLanguage,
                            screen = "choose_tip",
                        )
                        appSettingsStore.setTippingLanguage(language = newLanguage)
                    }
                }
            }
        }
    }
}
