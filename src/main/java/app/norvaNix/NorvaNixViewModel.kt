/*
 * Holds the tip-choice screen state and turns user actions into analytics, navigation and settings
 * changes. The constructor seeds the state from the sale and from one-off reads of user details
 * and settings. Init then rebuilds the business name, total, tip options and language whenever
 * user details or settings emit. Tip options are percent presets applied to the sale total minus
 * its existing tip. Language changes reach the state only through the settings flow, never
 * directly.
 */
package app.norvaNix

import androidx.lifecycle.viewModelScope
import analytics.trackEvent
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.datastore.displayName
import app.auth2.CustomTipButtonType
import app.search.ChangeNameAction
import app.dispatch.ActionLambda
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

/**
 * Until init's combined flow first emits, the state has an empty business name and no tip options.
 * The tip-setting fields are read from user details once, here.
 */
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
        totalAmountCents = originalSaleData.totalCents,
        options = emptyList(),
        screenLanguage = appSettingsStore.currentSettings().tippingLanguage,
        isA35 = false,
        hidePercentage3 = userDetailsStore.fetchUserDetails().tipSettings.hidePercentage3,
        showCalculatedTip = userDetailsStore.fetchUserDetails().tipSettings.showCalculatedTip,
        customTipButtonDisabled = userDetailsStore.fetchUserDetails().tipSettings.customTipButtonDisabled,
        customTipButtonType = when(userDetailsStore.fetchUserDetails().tipSettings.customTipButtonType){
            /**
             * An unrecognized button type is shown as a custom tip button.
             */
            CustomTipButton.ROUND_UP -> CustomTipButtonType.RoundUp
            CustomTipButton.CUSTOM -> CustomTipButtonType.Custom
            else -> CustomTipButtonType.Custom
        }
    )
) {

    companion object

    // Wraps the no-tip and option clicks, each under its own event name. The custom-tip branch
    // does not go through it.
    private val eventQueue = ClickEnabler()

    // The single source of screen state. It starts from initialState and buildFlow exposes it
    // read-only.
    private val mutableState = MutableStateFlow(initialState)

    init {
        dorvaTiaManager.setLoading(true)
        // combine waits until both flows have emitted once, then rebuilds the state on every later
        // emission of either flow.
        combine(
            userDetailsStore.userDetailsState,
            appSettingsStore.settingsFlow,
        ) { userDetails, settings ->
            userDetails to settings
        }.onEach { (userDetails, settings) ->
            mutableState.update {
                val tipSettings = userDetails.tipSettings
                // Preset 3 is left out when hidden and null presets are skipped, so the list holds
                // zero to three percents.
                val tipPercents = listOfNotNull(
                    tipSettings.preset1,
                    tipSettings.preset2,
                    if (!tipSettings.hidePercentage3) {
                        tipSettings.preset3
                    } else {
                        null
                    }
                )
                val amountCents = originalSaleData.totalCents
                val baseCents = originalSaleData.tipCents
                // Tips are taken on the amount less any tip already on the sale. For example,
                // amount 2000 with 500 tip and a 15 percent preset give 1500 * 15 / 100 = 225 cents.
                val tipBase = amountCents - baseCents
                // Each percent becomes a TipOption with the tip rounded to whole cents. For
                // example, 15 on a base of 1234 gives 185.1, which rounds to 185.
                val tipOptions = tipPercents
                    .map { percent -> percent to tipBase * percent / 100 }
                    .map { (percent, amountDollars) ->
                        TipOption(
                            percent,
                            amountDollars.roundToLong(),
                        )
                    }
                // Name, total, options and language follow the flows. The other five fields carry
                // over unchanged from the current state.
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
                // The handler lambda builds and invokes a ChangeNameAction for this view model.
                eventQueue.handleClick("choose_tip_click_no_tip") {
                    ChangeNameAction(this, 1)()
                }
            }

            CustomTipAction -> {
                val saleData = originalSaleData
                // Logged directly with the sale's internal session id, without going through the
                // ClickEnabler.
                trackEvent(
                    homeAnalytics.tracker,
                    "choose_tip_click_custom",
                    "internal_session_id" to saleData.internalSessionId,
                )
                (sydaniaNavigator.scope as kotlinx.coroutines.CoroutineScope).launch {
                    // Runs in the navigator's own scope, and the cast throws if that scope is not
                    // a CoroutineScope.
                    sydaniaNavigator.openCustomTip(saleData)
                }
            }

            is ClickOption -> {
                // ActionLambda's tip-choice branch logs the option, applies its tip and goes on
                // with the sale.
                eventQueue.handleClick("choose_tip_click_option", ActionLambda(18, this, action))
            }

            is OnSelectLanguage -> {
                val currentLanguage = appSettingsStore.currentSettings().tippingLanguage
                val newLanguage = action.language
                // Picking the language already in use does nothing: no analytics and no write.
                if (currentLanguage != newLanguage) {
                    viewModelScope.launch {
                        // Logs before saving, so the event records the old language, and the state
                        // picks up the new one through settingsFlow.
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
