package app.util

import app.model.FailedTransaction
import app.model.SuccessTransaction
import app.model.Transaction

/** Outcome of a transaction as it is handed back to its requester: ErrorResult, FailedTransaction or SuccessTransaction. */
abstract class AmountMath {
    /** The card transaction behind the outcome; an error that never reached the card has none. */
    fun toTransaction(): Transaction? = when (this) {
        is SuccessTransaction -> processorTransaction
        is FailedTransaction -> externalProcessorTransaction
        else -> null
    }
}
