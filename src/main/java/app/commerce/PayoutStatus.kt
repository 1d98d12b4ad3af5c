package app.commerce

/** Where the payout of a payment stands: none, registered, estimated or paid. */
sealed class PayoutStatus : BaseParcelable()
