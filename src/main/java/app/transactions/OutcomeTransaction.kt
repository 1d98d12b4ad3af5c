package app.transactions

import app.model.DisplayValue
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.util.AmountMath

/** The card transaction behind an outcome; none for an error that never reached the card. */
val AmountMath.transaction: Transaction? get() = toTransaction()

/** The reference of the outcome's card transaction. */
val AmountMath.referenceId: DisplayValue? get() = toTransaction()?.referenceId

/** The transaction when it was approved, else null. */
fun Transaction.successful(): SuccessfulTransaction? = this as? SuccessfulTransaction
