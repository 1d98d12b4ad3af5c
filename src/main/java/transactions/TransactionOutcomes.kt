/*
 * Finds three facts about a transaction outcome for display through the app support helpers:
 * whether it was approved, its operation type and its amount, which may be null.
 */
package transactions

import app.commerce.TransactionType2
import app.model.TransactionOutcome
import app.support.AppUtils
import app.support.getNullableAmount
import app.support.getOperationType

// What the result screen shows of an outcome.

fun isApproved(outcome: TransactionOutcome): Boolean = AppUtils.isSuccessfulTransaction(outcome)

fun transactionType(outcome: TransactionOutcome): TransactionType2 = outcome.getOperationType()

fun transactionAmount(outcome: TransactionOutcome): Long? = outcome.getNullableAmount()
