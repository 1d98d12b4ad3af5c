package app.model

import app.util.AmountMath

/** Outcome of a transaction that went through. */
data class SuccessTransaction(val processorTransaction: SuccessfulTransaction) : AmountMath()
