package app.auth2

/** Which result screen follows a payment: review or receipt first, the plain one, or a QR review. */
enum class PricingMode { TapToReview, TapToReceipt, Default, QrReview }
