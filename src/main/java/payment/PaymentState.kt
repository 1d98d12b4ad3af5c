package payment

/** A step of an online (QR) payment: loading, waiting for the customer, or an outcome. */
abstract class PaymentState
