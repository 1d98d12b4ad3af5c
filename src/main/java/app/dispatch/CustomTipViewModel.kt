package app.dispatch

import androidx.lifecycle.viewModelScope
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.model.SaleData as Amount
import analytics.logEvent
import app.receipt2.AnalyticsLogger
import app.commerce.TipMode
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.util.key.formatAmount
import app.flow.actions.navigateBack
import app.forgotpassword.DispatchLambda
import eu.sydania.lite.common.core.ClickEnabler
import eu.sydania.lite.common.core.TransactionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Screen state for choosing a tip on a sale. The first state uses RoundUp mode, the sale's pre-tip
 * amount and the language from the current app settings.
 */
class CustomTipViewModel(
    val originalSaleData: Amount,
    internal val paymentsManager: TransactionManager,
    internal val homeAnalytics: AnalyticsLogger,
    internal val sydaniaNavigator: RemoteConfigManager,
    private val userDetailsStore: UserRepository,
    val appSettingsStore: AppSettingsRepository,
) : BaseViewModel<TipState>(
    TipState(
        "",
        TipMode.RoundUp,
        originalSaleData.amount,
        originalSaleData.amount,
        0L,
        "",
        0,
        appSettingsStore.currentSettings().language,
    )
) {

    /**
     * Holds the tip fields that the actions edit. Every update here reaches the UI through
     * buildFlow.
     */
    private val tipState = MutableStateFlow(initialState)
    private val ctaHandler = ClickEnabler()

    /**
     * combine emits only after all three flows have emitted once, and then again on any change.
     * Only the tip state is passed on, so user or settings changes simply re-send it.
     */
    override fun buildFlow(): Flow<TipState> {
        val settings = userDetailsStore.userDetailsState
        val appsState = appSettingsStore.settingsFlow
        return combine(tipState, settings, appsState) { ts, s, aps ->
            ts
        }
    }

    fun onAction(action: TipAction) {
        when (action) {
            is TipTypeSelected -> {
                homeAnalytics.tracker.logEvent(
                    "custom_tip_select_type",
                    "type" to action.tipMode.name
                )

                // Changing mode clears the tip, so a value typed in one mode is never read in
                // another. Picking the mode already in use keeps the current input.
                tipState.update {
                    if (action.tipMode != state.tipMode) {
                        it.copy(
                            tipMode = action.tipMode,
                            totalAmount = originalSaleData.amount,
                            tipAmount = 0L,
                            tipText = ""
                        )
                    } else {
                        it
                    }
                }
            }
            CancelTip -> {
                homeAnalytics.tracker.logEvent("custom_tip_click_cancel")
                sydaniaNavigator.navigateBack()
            }

            ConfirmTip -> {
                // The confirm step runs through ctaHandler under the analytics event name instead
                // of being called directly.
                ctaHandler.handleClick("custom_tip_click_cta") {
                    DispatchLambda(this@CustomTipViewModel, 3)()
                }
            }
            is AmountChanged -> {
                var text = formatAmount(action.symbol, action.text)
                // Empty formatted input is parsed as zero, which gives a tip of 0.
                if (text.isEmpty()) {
                    text = "0"
                }
                // Only Percentage mode sets this. The other modes store 0.
                var tipPercent = 0
                val tipValue: Long = when (state.tipMode) {
                    TipMode.Percentage -> {
                        // The percent is rounded to a whole number, and the cents use integer
                        // division. Example: a 1999-cent sale at "15" gives 1999*15/100 = 299.
                        tipPercent = text.toDouble().roundToInt()
                        originalSaleData.amount * tipPercent / 100
                    }
                    // The input is in currency units. Example: "2.50" gives 250 cents; roundToLong
                    // absorbs floating-point error in the product.
                    TipMode.Amount -> {
                        (text.toDouble() * 100).roundToLong()
                    }
                    TipMode.RoundUp -> {
                        // The input is the new total, and the tip is the difference. Example: a
                        // 1850-cent sale with "20" gives a tip of 150.
                        val roundedTip =
                            (text.toDouble() * 100).roundToLong() - originalSaleData.amount
                        // A total at or below the sale amount gives no tip rather than a negative
                        // one.
                        if (roundedTip <= 0) {
                            0L
                        } else {
                            roundedTip
                        }
                    }
                }

                // The raw input text is kept for display, not the formatted text that was parsed.
                tipState.update {
                    it.copy(
                        totalAmount = originalSaleData.amount + tipValue,
                        tipAmount = tipValue,
                        tipText = action.text,
                        tipPercent = tipPercent
                    )
                }
            }
            is LanguageSelected -> {
                val oldSettings = appSettingsStore.currentSettings()
                // Selecting the current language again does nothing. A real change clears the tip
                // but keeps the mode, logs the change and saves the new language in
                // viewModelScope.
                if (oldSettings.language != action.language) {
                    tipState.update {
                        it.copy(
                            totalAmount = originalSaleData.amount,
                            tipAmount = 0L,
                            tipText = "",
                            tipPercent = 0
                        )
                    }
                    homeAnalytics.logLanguageChanged(
                        oldSettings.language,
                        action.language,
                        "custom_tip"
                    )
                    viewModelScope.launch {
                        LanguageSaveCoroutine(this@CustomTipViewModel, action.language).run()
                    }
                }
            }
        }
    }

    companion object
}

/** The sale amount before any tip, in cents. */
private val Amount.amount: Long get() = totalCents - tipCents
