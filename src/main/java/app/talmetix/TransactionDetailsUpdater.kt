/*
 * Posts a transaction through the post-result handler and takes the returned response code into a
 * failed transaction. It then navigates with the charge's session id and sale data attached.
 */
package app.talmetix

import eu.sydania.lite.common.core.handle
import app.model.External
import app.model.FailedTransaction2
import app.model.SaleRequest
import app.model.Transaction

internal class TransactionDetailsUpdater(
    private val service: TransactionViewModel,
    private val transaction: Transaction,
    private val details: SaleRequest,
) {
    suspend fun run() {
        val response = service.transactionPostResultHelper.handle(transaction)

        // takeUnless yields null only for a failed transaction whose response has a responseCode,
        // which forces the copy with a cleared reason. Anything else passes through unchanged.
        val finalTransaction = transaction.takeUnless {
            it is FailedTransaction2 && response?.responseCode != null
        } ?: (transaction as FailedTransaction2).copyWithFields(
            reason = null,
            code = response!!.responseCode!! // check is done before
        )

        // Navigate after posting
        val external = External(
            transaction = finalTransaction,
            internalSessionId = details.saleData.internalSessionId,
            saleData = details.saleData,
        )
        service.sydaniaNavigator.processTransaction(external, false)
    }
}
