package app.calculator

import app.calculator.ui.CalculatorViewState
import app.calculator.ui.NoneSaleMode
import app.calculator.ui.NotSetState
import app.calculator.ui.SaleMode
import app.calculator.ui.SetState
import app.commerce.Amount
import eu.sydania.lite.common.data.domain.TipSettings
import eu.sydania.lite.common.data.domain.TipsType
import eu.sydania.lite.common.data.domain.UserDetails

class TipSettingsCollector(private val owner: CalculatorViewModel) :
    suspend (CalculatorViewState, UserDetails, String?, Amount?) -> CalculatorViewState {

    override suspend fun invoke(
        state: CalculatorViewState,
        details: UserDetails,
        pendingError: String?,
        tip: Amount?
    ): CalculatorViewState {
        val tipSettings: TipSettings = details.tipSettings
        // Tips appear only when they are optional. Otherwise they are hidden. A chosen tip counts
        // on the typed amount; without one the tip button is enabled once an amount is typed.
        val tipState: SaleMode = if (tipSettings.tipsType == TipsType.Optional) {
            if (tip != null) {
                SetState(tip.amountFor(state.amountCents), tip.percentOf(state.amountCents))
            } else {
                NotSetState(state.hasBody())
            }
        } else {
            NoneSaleMode
        }
        // Returns a copy carrying the new tips state and the entry and deposit settings from details.
        return state.copy(
            decimalFirstAmountEntry = details.saleSettings.decimalFirstAmountEntry,
            depositEnabled = details.depositEnabled,
            tipState = tipState
        )
    }
}
