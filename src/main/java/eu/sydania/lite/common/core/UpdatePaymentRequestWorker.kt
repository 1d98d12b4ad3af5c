package eu.sydania.lite.common.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util2.getAppContainer

/**
 * Sends a payment update that could not go over the WTA socket to the backend's payment session
 * instead. PaymentUpdateSender enqueues it with the update in its input data; a failed send is
 * retried with the request's backoff.
 */
class UpdatePaymentRequestWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private fun input(kind: Int): Any? = PaymentRequestInputProvider(this, kind).invoke()

    override suspend fun doWork(): Result {
        val paymentId = input(8) as String? ?: return Result.failure()
        val status = input(9) as String? ?: return Result.failure()
        return try {
            applicationContext.getAppContainer().paymentClient.updatePaymentSession(
                sessionId = paymentId,
                status = status,
                partnerRefTsxId = (input(10) as String?).orEmpty(),
                message = (input(11) as String?).orEmpty(),
                amount = input(12) as Long?,
                tip = input(0) as Long?,
                internalSessionId = input(1) as String?,
                possibleDuplicate = input(2) as Boolean,
                acquirerTransactionId = input(3) as String?,
                acquirerErrorCode = input(4) as String?,
                authorizationCode = input(5) as String?,
                cardNumber = input(6) as String?,
                cardType = input(7) as String?,
            )
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
