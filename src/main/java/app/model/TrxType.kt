package app.model

/** Kind of a card transaction as the payment flow records it. */
enum class TrxType { Payment, Void, Refund }
