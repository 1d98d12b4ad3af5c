/*
 * Sends one outgoing payment-socket message. While the manager's realtime state is ConnectedEvent,
 * the message goes straight out through the socket client. Otherwise it is turned into
 * UpdatePaymentWorkerData and queued as a WorkManager job running UpdatePaymentRequestWorker. Each
 * payment message type maps to one status (aborted, failedAborting, failed, processing or
 * successful) and copies only the fields that type carries. Pings never produce a job.
 */
package app.dorvatia

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.realtime.ConnectedEvent
import logging.Logger2
import payment2.PaymentStatus
import eu.sydania.lite.common.core.UpdatePaymentRequestWorker
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage as PendingPaymentRequest
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import java.util.concurrent.TimeUnit

class PaymentUpdateSender(
    manager: DorvaTiaManager,
    request: PendingPaymentRequest
) {
    private val manager = manager
    private val request = request

    /**
     * Returns null only when a ping arrives without a connection; every other path, whether sent
     * or queued, returns Unit.
     */
    suspend fun run(): Unit? {
        // The connection is read once from the current state; if it changes right after this, the
        // message still follows the branch chosen here.
        val connected = manager.state.value.realtimeConnectionState is ConnectedEvent
        if (!connected) {
            // Without a connection the update is handed to a worker; pings are dropped
            val update = when (request) {
                is WtaSocketOutgoingMessage.Ping -> null
                is WtaSocketOutgoingMessage.UpdateAbortedPayment -> {
                    val data = request.paymentData
                    UpdatePaymentWorkerData(
                        paymentId = data.paymentId,
                        status = PaymentStatus.aborted,
                        internalSessionId = data.internalSessionId
                    )
                }
                is WtaSocketOutgoingMessage.UpdateAbortingFailedPayment -> {
                    val data = request.paymentData
                    UpdatePaymentWorkerData(
                        paymentId = data.paymentId,
                        status = PaymentStatus.failedAborting,
                        internalSessionId = data.internalSessionId
                    )
                }
                is WtaSocketOutgoingMessage.UpdateFailedPayment -> {
                    // A failed payment is the only case that carries a message.
                    val data = request.paymentData
                    UpdatePaymentWorkerData(
                        paymentId = data.paymentId,
                        status = PaymentStatus.failed,
                        message = data.message,
                        internalSessionId = data.internalSessionId
                    )
                }
                is WtaSocketOutgoingMessage.UpdateProcessingPayment -> {
                    val data = request.paymentData
                    UpdatePaymentWorkerData(
                        paymentId = data.paymentId,
                        status = PaymentStatus.processing,
                        internalSessionId = data.internalSessionId
                    )
                }
                is WtaSocketOutgoingMessage.UpdateSuccessfulSalePayment -> {
                    // Sales and refunds both map to successful. A sale adds amount, tip and
                    // possibleDuplicate, while a refund adds acquirerTransactionId instead.
                    val data = request.paymentData
                    UpdatePaymentWorkerData(
                        paymentId = data.paymentId,
                        status = PaymentStatus.successful,
                        partnerRefTsxId = data.partnerRefTsxId,
                        amount = data.amount,
                        tip = data.tip,
                        internalSessionId = data.internalSessionId,
                        possibleDuplicate = data.possibleDuplicate,
                        acquirerErrorCode = data.acquirerErrorCode,
                        authorizationCode = data.authorizationCode,
                        cardNumber = data.cardNumber,
                        cardType = data.cardType
                    )
                }
                is WtaSocketOutgoingMessage.UpdateSuccessfulRefundPayment -> {
                    val data = request.paymentData
                    UpdatePaymentWorkerData(
                        paymentId = data.paymentId,
                        status = PaymentStatus.successful,
                        partnerRefTsxId = data.partnerRefTsxId,
                        internalSessionId = data.internalSessionId,
                        acquirerTransactionId = data.acquirerTransactionId,
                        acquirerErrorCode = data.acquirerErrorCode,
                        authorizationCode = data.authorizationCode,
                        cardNumber = data.cardNumber,
                        cardType = data.cardType
                    )
                }
            }
            // Only a ping leaves update null here, so nothing is queued for it.
            if (update == null) {
                return null
            }
            Logger2.log(
                "DorvaTiaManager",
                3,
                "not connected, enqueue worker for sending payment update: $update",
                null
            )
            val builder = OneTimeWorkRequest.Builder(UpdatePaymentRequestWorker::class.java)
            // These strings are the keys under which each field is stored in the job's input Data,
            // so whatever reads that input must use the same keys. Fields a message type leaves
            // unset go in with UpdatePaymentWorkerData's values for them. Status is stored by enum
            // name; for example, PaymentStatus.failedAborting becomes "failedAborting".
            val data = workDataOf(
                "payment_id_key" to update.paymentId,
                "status_key" to update.status.name,
                "partner_ref_id_key" to update.partnerRefTsxId,
                "message_key" to update.message,
                "amount_key" to update.amount,
                "tip_key" to update.tip,
                "internal_session_id_key" to update.internalSessionId,
                "possible_duplicate_key" to update.possibleDuplicate,
                "acquirer_trx_id_key" to update.acquirerTransactionId,
                "refusal_code_key" to update.acquirerErrorCode,
                "auth_code_key" to update.authorizationCode,
                "card_number_key" to update.cardNumber,
                "card_type_key" to update.cardType
            )
            // Retries back off exponentially from a one-minute start (about 1, 2, then 4 minutes),
            // and the job runs only while a network connection is available.
            val workRequest = builder.setInputData(data)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .build()
            // The unique name is per payment id; payment 42, for example, gives
            // update_payment_request_42. REPLACE cancels a still-queued update for that payment,
            // so only the newest status is kept.
            WorkManager.getInstance(manager.context)
                .enqueueUniqueWork("update_payment_request_${update.paymentId}", ExistingWorkPolicy.REPLACE, workRequest)
        } else {
            Logger2.log("DorvaTiaManager", 3, "handleRequest, sending request: $request", null)
            // When connected, every request, pings included, goes out directly with no fallback to
            // the worker.
            manager.socketClient.sendRequest(request)
        }
        return Unit
    }
}
