/*
 * Posts a transaction through the post-result handler, then navigates with the outcome and no sale
 * data.
 */
package app.talmetix

import eu.sydania.lite.common.core.handle
import app.model.External
import app.model.FailedTransaction2
import app.model.Transaction

internal class TransactionStateRefresher(
    private val service: TransactionViewModel,
    private val transaction: Transaction,
) {
    suspend fun run() {
        val response = service.transactionPostResultHelper.handle(transaction)

        // A failed transaction is replaced by a copy with the response's code and a null reason
        // when that code is non-null. Otherwise the original is kept.
        val finalTransaction = transaction.takeUnless {
            it is FailedTransaction2 && response?.responseCode != null
        } ?: (transaction as FailedTransaction2).copyWithFields(
            reason = null,
            code = response!!.responseCode!! // check is done before
        )

        // Navigate after posting
        val external = External(transaction = finalTransaction)
        service.sydaniaNavigator.processTransaction(external, false)
    }
}
