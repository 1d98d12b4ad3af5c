/*
 * An immutable snapshot of what the tip-choice screen shows, with amounts in cents and one
 * TipOption per visible preset.
 */
package app.norvaNix

import app.model.Language
import app.state.ViewState
import app.auth2.CustomTipButtonType

data class NorvaNixViewState(
    val businessName: String,
    val totalAmountCents: Long,
    val options: List<TipOption>,
    val screenLanguage: Language,
    val isA35: Boolean,
    val hidePercentage3: Boolean,
    val showCalculatedTip: Boolean,
    val customTipButtonDisabled: Boolean,
    val customTipButtonType: CustomTipButtonType
) : ViewState
