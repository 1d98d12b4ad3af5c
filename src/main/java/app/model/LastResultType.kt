package app.model

/** Which last transaction a last-result deeplink asks for. */
enum class LastResultType { Sale, Refund, All }
