package app.payment

/** An action of the end-of-shift screen (ZenneMexViewModel.onAction). */
abstract class PaymentState
