package app.calculator

import callbacks.CallbackLambda
import eu.sydania.lite.common.data.domain.TipSettings
import eu.sydania.lite.common.data.domain.TipsType
import eu.sydania.lite.common.data.domain.UserDetails
import model.CalculatorState
import model.TipsHidden
import model.TipsShown
import model.TipsUi
import model.TipsWithAmounts
import mvi.OneShotEvent
import payment.CardPayment
import payment.PaymentMethod
import payment.WalletPayment

class TipSettingsCollector(private val owner: CalculatorViewModel) :
    suspend (CalculatorState, UserDetails, OneShotEvent?, PaymentMethod?) -> CalculatorState {

    override suspend fun invoke(
        state: CalculatorState,
        details: UserDetails,
        callback: OneShotEvent?,
        paymentSource: PaymentMethod?
    ): CalculatorState {
        val viewModel = owner
        // The pending event is consumed first, whatever tips result follows.
        callback?.consume(CallbackLambda(13, viewModel, state))
        val tipSettings: TipSettings = details.tipSettings
        // Tips appear only when they are optional and not blocked. Otherwise they are hidden.
        val tipsUi: TipsUi = if (tipSettings.tipsType == TipsType.Optional && !state.tipsBlocked) {
            // Suppression takes precedence over the payment method.
            if (state.tipsSuppressed) {
                TipsShown(false)
            } else if (paymentSource == null) {
                TipsShown(true)
            } else if (paymentSource !is CardPayment && paymentSource !is WalletPayment) {
                TipsShown(true)
            } else {
                val amountCents = state.totalCents
                TipsWithAmounts(paymentSource.minTip(amountCents), paymentSource.maxTip(amountCents))
            }
        } else {
            TipsHidden
        }
        // Returns a copy carrying the new tips UI and the entry and deposit settings from details.
        return CalculatorState.copyWith(
            state, null, 0L, details.saleSettings.decimalFirstAmountEntry, details.depositEnabled, null, tipsUi,
            null, false, null, false, false, false, 65459
        )
    }
}
