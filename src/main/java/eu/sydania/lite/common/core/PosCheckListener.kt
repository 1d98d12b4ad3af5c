package eu.sydania.lite.common.core

import analytics.ReceiptStatus
import com.pelriren.pelnelin.interfaces.CheckPOSServiceListener
import com.pelriren.pelnelin.results.PelneLinError
import app.model.TrxErrorDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PosCheckListener(
    private val continuation: Continuation<Any>,
    private val transactionContext: TransactionContext
) : CheckPOSServiceListener {


    /**
     * The failure is sent to analytics before the continuation is resumed.
     */
    override fun onCheckPOSError(error: PelneLinError) {
        val errorDetailsObject = TrxErrorDetails(
            error.errorCode,
            "yazara_check_pos_error",
            error.internalErrorCode,
            error.internalErrorSubCode,
            error.errorMessage.toString().take(100), softzero = 1
        )
        transactionContext.analytics
            .sendPaymentResult(
                message = null,
                responseStatusType2 = ReceiptStatus.Failed,
                authorizationCode = null,
                rrn = null,
                sequenceNumber = null,
                errorDetails = errorDetailsObject,
                isPing = false,
            )
        // Error code 101 resumes with ConnectionError; every other code resumes with GeneralError.
        if (error.errorCode == 101)
            continuation.resume(ConnectionError(error))
        else
            continuation.resume(CoreResult.GeneralError(error))

    }

    /**
     * Unlike the error path, success sends no analytics result.
     */
    override fun onCheckPOSSuccess() {
        continuation.resume(PosCheckSuccess)
    }

}
