/*
 * Immutable snapshot of the add-tip screen: chosen mode, totals and tip in cents, raw input text
 * and language.
 */
package app.addtip

import app.commerce.TipMode
import app.model.Language
import app.state.ViewState

public data class AddTipViewState(
    val customTipType: TipMode,
    val totalAmountCentsBeforeTip: Long,
    val totalAmountCentsWithTip: Long,
    val tipAmountCents: Long,
    val textFieldValue: String,
    val screenLanguage: Language
) : ViewState
