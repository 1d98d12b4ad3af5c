package eu.sydania.lite.common.core

import app.model.Transaction
import app.model.TransactionRequest

/** What a card transaction on the reader came to; ScanProcessor hands it to PaymentResultHandler. */
sealed class TransactionOutcome {
    abstract val request: TransactionRequest
}

/** The SDK completed the transaction (approved or declined) as [transaction]. */
data class CompletedOutcome(override val request: TransactionRequest, val transaction: Transaction) : TransactionOutcome()

/** The transaction timed out: no card tapped, or no PIN entered, in time. */
data class TimeoutOutcome(override val request: TransactionRequest) : TransactionOutcome()

/** The card holder canceled the PIN entry. */
data class PinEntryCanceledOutcome(override val request: TransactionRequest) : TransactionOutcome()

/** The transaction could not start or was dropped before a result. */
data class CanceledOutcome(override val request: TransactionRequest) : TransactionOutcome()
