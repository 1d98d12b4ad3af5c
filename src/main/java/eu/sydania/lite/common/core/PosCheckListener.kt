/*
 * Bridges the POS check callbacks to a suspended coroutine. Success resumes it with
 * DepositRequest. An error first reports a failed payment result to analytics, then resumes with
 * ConnectionError or GeneralError.
 */
package eu.sydania.lite.common.core

import analytics.ReceiptStatus
import com.pelriren.pelnelin.interfaces.CheckPOSServiceListener
import com.pelriren.pelnelin.results.PelneLinError
import app.model.TrxErrorDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PosCheckListener(
    private val continuation: Continuation<ResultBase>,
    private val transactionContext: PelneLinManager
) : CheckPOSServiceListener {


    override fun onCheckPOSError(error: PelneLinError) {
        // The processor message is cut to 100 characters before it goes to analytics.
        val errorDetailsObject = TrxErrorDetails(
            errorCode = error.errorCode,
            errorMessage = "yazara_check_pos_error",
            processorErrorCode = error.internalErrorCode,
            processorErrorSubCode = error.internalErrorSubCode,
            processorErrorMessage = error.errorMessage.toString().take(100)
        )
        transactionContext.transactionAnalytics
            .sendPaymentResult(
                receiptStatus = ReceiptStatus.Failed,
                trxErrorDetails = errorDetailsObject,
            )
        // Error code 101 selects ConnectionError; every other code becomes GeneralError.
        if (error.errorCode == 101)
            continuation.resume(ConnectionError(error))
        else
            continuation.resume(GeneralError(error))

    }

    override fun onCheckPOSSuccess() {
        continuation.resume(DepositRequest)
    }

}
