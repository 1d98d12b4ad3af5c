package app.realtime

/** Subtype of a transaction as the backend sends it. */
enum class TransactionSubtype { deposit }
