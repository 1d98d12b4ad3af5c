package eu.sydania.lite.common.core

import app.model.TrxType
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.model.DirectCancelData
import app.model.ExternalReferenceId
import app.model.Refund
import app.model.SuccessfulTransaction
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Refunds the original transaction of a transaction detected as a duplicate.
 *
 * Runs [SetFlagCoroutine] on the main thread before the refund and
 * [ClearFlagCoroutine] on the main thread afterwards, also on failure.
 *
 * @param trxReq The duplicate transaction; its acquirer transaction ID identifies
 * the original transaction to refund.
 */
suspend fun TransactionManager.duplicateRefundCoroutine(trxReq: SuccessfulTransaction) {
    withContext(Dispatchers.Main, SetFlagCoroutine(this@duplicateRefundCoroutine, null) as suspend CoroutineScope.() -> Unit)
    try {
        val authorizionId = trxReq.acquirerTransactionId

        // With an empty acquirer ID, the refund is skipped and only a log entry is written; the
        // flag is still cleared in finally.
        if (authorizionId.isNotEmpty()) {
            // Fetch the details of the original, successful transaction.
            val originalTrxData = fetchTransaction(
                authorizionId,
                "yazara"
            )

            // The refund covers the amount fetched for the original transaction, not the amount of
            // the duplicate.
            val refundData = DirectCancelData(
                paxTrxAmountCents = originalTrxData.amount,
            )

            // Create a Refund object using the data from the original transaction.
            val refundObj = Refund(
                originalTrxData.id,
                refundData,
                ExternalReferenceId(""),
                originalTrxData.amount,
                0L,
                originalTrxData.acquirerTransactionId
            )
            // Initiate the refund process for the original transaction.
            startRefund(refundObj)
        } else {
            // Log an error if the original transaction ID is missing.
            Logger2.log(message = "Original transaction ID is missing for duplicate transaction refund.")
        }

    } catch (e: Exception) {
        // A cancelled caller is not a failure; a timeout (also a CancellationException) is.
        currentCoroutineContext().ensureActive()
        // Log any exceptions during the refund process.
        Logger2.log(message = "Error making refund after duplicate transaction: $e")
        // The duplicate's amount and flow are used here, since the failure may have happened
        // before the original's data was fetched.
        if (e is TransactionTimeoutException) {
            refundTracker.sendPaymentTimeout(
                trxReq.amountCents,
                TrxType.Refund,
                trxReq.trxFlow,
                "",
                e
            )
        }
        // Every caught exception is reported: IOException counts as a network error, anything else
        // as general.
        errorReporter.show(
            if (e is IOException) ClientInfo.Network else ClientInfo.General,
            ConnectionOptions.DuplicatePaymentRefundError,
            e.message
        )
    } finally {
        // This is in finally, so the flag set at the start is cleared on every exit path.
        withContext(NonCancellable + Dispatchers.Main, ClearFlagCoroutine(this@duplicateRefundCoroutine, null) as suspend CoroutineScope.() -> Unit)
    }
}
