package payment

import app.model.PaymentMode2

/**
 * A TipState that carries one PaymentMode2 value.
 */
data class ChoosePaymentMode(val paymentMode: PaymentMode2) : TipState()
