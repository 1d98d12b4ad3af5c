package payment

import app.model.PaymentMode2

/**
 * The payment mode chosen from the list: one PaymentMode2 value.
 */
data class ChoosePaymentMode(val paymentMode: PaymentMode2) : PaymentModeAction()
