package app.session

/** A stored session's data: its id, null while none is stored. */
data class AmountInputEffect(val sessionId: String?)
