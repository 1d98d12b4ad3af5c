package extensions

import app.model.FailedTransaction2

/**
 * Whether the processor refused the card because the device's registration must be renewed: its
 * messages then carry the "RCHG REQD" (re-charge required) code.
 */
fun FailedTransaction2.isRchgReqdError(): Boolean =
    listOf(errorMessage, internalErrorMessage).any { it?.contains("RCHG REQD", ignoreCase = true) == true }
