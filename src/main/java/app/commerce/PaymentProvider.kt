package app.commerce

/** Card scheme or cash a transaction was paid with; its icon follows declaration order (CommonUtils.iconResId). */
enum class PaymentProvider { Visa, Mastercard, VPay, Maestro, Ideal, Amex, Cash, Unknown }
