/*
 * Result holding a FailedTransaction2 as externalProcessorTransaction, printed by toString as
 * FailedTransaction.
 */
package app.model

import app.util.AmountMath

data class FailedTransaction(val externalProcessorTransaction: FailedTransaction2) : AmountMath() {
    override fun toString(): String {
        return "FailedTransaction(externalProcessorTransaction=$externalProcessorTransaction)"
    }
}
