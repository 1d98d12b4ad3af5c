/*
 * Posts a transaction through the post-result handler and navigates once it returns, without
 * session id or sale data.
 */
package app.talmetix

import eu.sydania.lite.common.core.handle
import app.model.External
import app.model.FailedTransaction2
import app.model.Transaction

internal class TransactionUpdater(
    private val service: TransactionViewModel,
    private val transaction: Transaction,
) {
    suspend fun run() {
        val response = service.transactionPostResultHelper.handle(transaction)

        // Successful transactions, and failures without a response code, are kept as they are.
        // Otherwise the failure gets the response's code and a null reason.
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
