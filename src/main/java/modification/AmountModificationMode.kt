package modification

/** What an amount row lets the user change: nothing (it shows the amount) or the quantity, within bounds. */
enum class AmountModificationMode { Amount, Quantity }
