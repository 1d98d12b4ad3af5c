package app.dispatch

import app.commerce.TipMode
import app.model.Language
import app.state.ViewState
import eu.sydania.lite.common.core.LocaleConfig

/**
 * The custom tip form: [totalAmount] is the sale [paymentAmount] plus [tipAmount], all in cents;
 * [tipText] is the typed input and [tipPercent] the percentage in Percentage mode.
 */
data class TipState(
    val currencySymbol: String,
    val tipMode: TipMode,
    val totalAmount: Long,
    val paymentAmount: Long,
    val tipAmount: Long,
    val tipText: String,
    val tipPercent: Int,
    val language: Language,
) : ViewState

/** What the custom tip screen sends its view model. */
sealed interface TipAction

data class TipTypeSelected(val tipMode: TipMode) : TipAction

data object CancelTip : TipAction

data object ConfirmTip : TipAction

/** The typed tip [text], read with [symbol]'s decimal separator. */
data class AmountChanged(val symbol: LocaleConfig, val text: String) : TipAction

data class LanguageSelected(val language: Language) : TipAction
