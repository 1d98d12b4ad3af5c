/*
 * Runs the add-tip screen: it starts in round-up mode with no tip and turns each user event given
 * to onAction into a new copy of a private view state. buildFlow merges that state with the stored
 * settings, so the screen language always comes from settings, not from the local state. Typing
 * only recomputes the preview tip. Confirming parses the text again, hands the tip to tipManager,
 * logs analytics and navigates back. Cancelling only logs and navigates back.
 */
package app.addtip

import analytics.logEvent
import androidx.lifecycle.viewModelScope
import app.commerce.FixedAmount
import app.commerce.PercentAmount
import app.commerce.TipMode
import app.datastore.AppSettingsRepository
import app.flow.actions.navigateBack
import app.remoteconfig.RemoteConfigManager as ReceiptListNavigator
import app.receipt2.AnalyticsLogger
import app.state.BaseViewModel
import app.tip.TipHandler
import app.util.key.formatAmount as normalizeToEnglish
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The initial state has both totals equal to totalAmountCents, a zero tip and empty text, with the
 * language read once from the current settings.
 */
public class AddTipViewModel(
    private val totalAmountCents: Long,
    internal val appSettingsStore: AppSettingsRepository,
    private val homeAnalytics: AnalyticsLogger,
    private val navigator: ReceiptListNavigator,
    private val tipManager: TipHandler
) :
    BaseViewModel<AddTipViewState>(
        AddTipViewState(
            customTipType = TipMode.RoundUp,
            totalAmountCentsBeforeTip = totalAmountCents,
            totalAmountCentsWithTip = totalAmountCents,
            tipAmountCents = 0,
            textFieldValue = "",
            screenLanguage = appSettingsStore.currentSettings().tippingLanguage
        )
    ) {

    /**
     * Seeded from initialState; its screenLanguage is overwritten in buildFlow, so updates here
     * never need to set it.
     */
    private val uiStateFlow: MutableStateFlow<AddTipViewState> = MutableStateFlow(initialState)

    /**
     * Emits again whenever either the local state or the settings change.
     */
    override fun buildFlow() =
        combine(uiStateFlow, appSettingsStore.settingsFlow) { viewState, settings ->
            viewState.copy(screenLanguage = settings.tippingLanguage)
        }

    fun onAction(action: AddTipEvent) {
        when (action) {
            is TipModeChanged -> {
                val customTipType = action.type
                homeAnalytics.tracker.logEvent(
                    "add_tip_select_type",
                    "type" to customTipType.name
                )
                // The selection is logged even when the same type is picked again, but the tip and
                // text reset only on a real change, so re-tapping the current type keeps what was
                // typed.
                if (customTipType != state.customTipType) {
                    uiStateFlow.update {
                        it.copy(
                            customTipType = customTipType,
                            totalAmountCentsWithTip = totalAmountCents,
                            tipAmountCents = 0,
                            textFieldValue = ""
                        )
                    }
                }
            }

            is InputTextChanged -> {
                val locale = action.decimalFormatProvider
                val newText = action.newText
                // Empty or unparseable text becomes 0.0, so the preview tip falls to zero instead
                // of failing.
                val textAmount = normalizeToEnglish(locale, newText).toDoubleOrNull() ?: 0.0
                val tipAmount = when (state.customTipType) {
                    TipMode.Percentage -> {
                        // The percent is rounded first and the division truncates, e.g. total 1999
                        // with "12.6" gives 13 and 1999*13/100 = 259 cents.
                        val percent = textAmount.roundToInt()
                        totalAmountCents * percent / 100
                    }

                    // The text is a currency amount, e.g. "2.5" becomes 250 cents.
                    TipMode.Amount -> {
                        (textAmount * 100).roundToLong()
                    }

                    // E.g. total 1840 with "20" gives 2000-1840 = 160; "15" gives 0.
                    TipMode.RoundUp -> {
                        // the entered value is the final amount, so the tip is the difference (never negative)
                        ((textAmount * 100).roundToLong() - totalAmountCents).coerceAtLeast(0)
                    }
                }

                // Tip and total change together, so the total with tip always equals
                // totalAmountCents plus the tip.
                uiStateFlow.update {
                    it.copy(
                        tipAmountCents = tipAmount,
                        totalAmountCentsWithTip = totalAmountCents + tipAmount,
                        textFieldValue = newText
                    )
                }
            }

            is ClickCta -> {
                val type = state.customTipType
                val text = state.textFieldValue
                val locale = action.decimalFormatProvider

                // The applied tip is parsed again from the stored text with this click's locale.
                // percent holds the parsed value only in Percentage mode and is 0.0 otherwise, so
                // the other modes log "0%".
                val percent = when (type) {
                    TipMode.Percentage -> {
                        (normalizeToEnglish(locale, text).toDoubleOrNull() ?: 0.0).also {
                            // Rounded the same way as the preview, e.g. "12.6" applies 13 percent.
                            tipManager.applyTip(PercentAmount(it.roundToInt()))
                        }
                    }

                    TipMode.Amount -> {
                        val tipAmount = ((normalizeToEnglish(locale, text).toDoubleOrNull() ?: 0.0) * 100).roundToLong()
                        tipManager.applyTip(FixedAmount(tipAmount))
                        0.0
                    }

                    TipMode.RoundUp -> {
                        val finalAmount = ((normalizeToEnglish(locale, text).toDoubleOrNull() ?: 0.0) * 100).roundToLong()
                        val tipAmount = (finalAmount - totalAmountCents).coerceAtLeast(0)
                        tipManager.applyTip(FixedAmount(tipAmount))
                        0.0
                    }
                }
                val totalAmountBeforeTip = state.totalAmountCentsBeforeTip
                // The logged tip is the preview value kept in state, not the amount just applied.
                val tipAmountCents = state.tipAmountCents
                val tipPercentage = percent.roundToInt()

                homeAnalytics.tracker.logEvent(
                    "add_tip_click_cta",
                    "custom_tip_type" to type.name,
                    "total_amount_before_tip" to "$totalAmountBeforeTip",
                    "tip_amount_cents" to "$tipAmountCents",
                    "tip_percentage" to "$tipPercentage%"
                )

                // Confirming and cancelling both go back to the screen that opened add-tip.
                navigator.navigateBack()
            }

            WarningTip -> {
                // Cancelling applies no tip.
                homeAnalytics.tracker.logEvent("add_tip_click_cancel")
                navigator.navigateBack()
            }

            is LanguageSelected -> {
                val selectedLanguage = action.language

                // Compared with the stored setting rather than the screen state, so choosing the
                // saved language changes nothing.
                val currentSettingsLanguage = appSettingsStore.currentSettings().tippingLanguage

                // A language change clears the tip and text but keeps the type. The new language
                // reaches the screen through the settings flow once the update is saved.
                if (currentSettingsLanguage != selectedLanguage) {
                    uiStateFlow.update {
                        it.copy(
                            totalAmountCentsWithTip = totalAmountCents,
                            tipAmountCents = 0,
                            textFieldValue = ""
                        )

                    }
                    homeAnalytics.logLanguageChanged(
                        currentSettingsLanguage,
                        selectedLanguage,
                        "add_tip"
                    )
                    // The write runs asynchronously. Once it is saved, the settings flow carries
                    // the new language through buildFlow.
                    viewModelScope.launch {
                        appSettingsStore.setTippingLanguage(selectedLanguage)
                    }
                }
            }
        }
    }

    companion object
}
