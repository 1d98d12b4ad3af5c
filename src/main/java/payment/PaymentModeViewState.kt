package payment

import app.model.PaymentMode2
import app.state.ViewState

/**
 * powerSaverSwitchEnabled is false exactly when paymentMode is DorvaTia.
 */
data class PaymentModeViewState(
    val paymentMode: PaymentMode2,
    val ctaEnabled: Boolean,
    val powerSaverEnabled: Boolean,
    val powerSaverSwitchEnabled: Boolean,
    /** The language the screen's amounts are shown in, and whether it offers to add a tip. */
    val currencyFormat: app.model.Language = app.model.Language.English,
    val displayAddNewTipButton: Boolean = true
) : ViewState
