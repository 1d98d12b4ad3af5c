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
    val powerSaverSwitchEnabled: Boolean
) : ViewState
