package eu.sydania.lite.common.core

import app.realtime.RemoteApiClient
import app.receipt2.AnalyticsLogger
import eu.sydania.lite.common.domain.InternalTransactionResult

/**
 * Reports a card payment's result to the backend (the sync worker retries it until it lands) and,
 * once the backend has it, marks the stored unresolved transaction of the same reference as
 * reported.
 */
class PaymentResultReporter(
    private val paymentClient: RemoteApiClient,
    val analytics: AnalyticsLogger,
    private val unresolvedTransactionHandler: UnresolvedTransactionHandler,
) {
    /** The backend's reference id of the reported result, or the failure. */
    suspend fun reportPaymentResult(transactionResult: InternalTransactionResult, attemptCount: Int): Result<String?> =
        runCatching { paymentClient.reportPaymentResult(transactionResult).referenceId }.onSuccess {
            unresolvedTransactionHandler.dataStoreHolder.dataStore.updateData { stored ->
                if (stored.referenceId != transactionResult.referenceId) stored
                else stored.toBuilder().setIsPaymentReportSent(true).build()
            }
        }
}
