package app.payment.util

import app.auth2.PricingMode

/** The result screen shows the review as a QR code for the customer's phone. */
fun PricingMode.isQrFlow(): Boolean = this == PricingMode.QrReview
