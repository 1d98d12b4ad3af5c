/*
 * Runs a WorkManager coroutine job that reports one transaction result and decides whether the job
 * succeeds, retries or gives up. doWork logs the attempt and passes the lazily resolved
 * transactionResult and the current runAttemptCount to reportPaymentResult. It sends both a failed
 * Result and a thrown exception to handleFailure. handleFailure asks for a retry while
 * runAttemptCount is below 5. On a later run it upserts the transaction as unsynced, logs an
 * analytics event built from its fields and returns failure.
 */
package eu.sydania.lite.common.core

import analytics.logEvent
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import eu.sydania.lite.common.domain.InternalTransactionResult
import eu.sydania.lite.common.domain.ReceiptItem
import eu.sydania.lite.common.domain.ReceiptTag
import eu.sydania.lite.common.domain.VatHolder
import logging.Logger2
import app.transaction.statusOf
import app.support.orNA

class SyncTransactionResultWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    /**
     * Each Lazy here uses Kotlin's default synchronized lazy, so its initializer runs on the first
     * .value read and the result is reused for the rest of this worker instance.
     */
    val saTransactionResultSyncWorkerImpl: Lazy<PaymentResultReporter> =
        lazy(BankSettingsProvider(context, 3))
    val checkDuplicatedTransactionUseCase: Lazy<AnonymousAuthRepository> =
        lazy(BankSettingsProvider(context, 4))
    val analyticsService: Lazy<AnalyticsSessionTracker> = lazy(BankSettingsProvider(context, 5))
    /**
     * Like the input fields below, this is resolved only when .value is read. doWork and
     * handleFailure read only referenceId and transactionResult from this group.
     */
    @JvmField val businessId: Lazy<String> =
        lazy(WorkerInputLambda(this, 20))
    @JvmField val userId: Lazy<String> =
        lazy(WorkerInputLambda(this, 21))
    @JvmField val flow: Lazy<String> =
        lazy(WorkerInputLambda(this, 22))
    @JvmField val referenceId: Lazy<String> =
        lazy(WorkerInputLambda(this, 18))
    @JvmField val status: Lazy<String> =
        lazy(WorkerInputLambda(this, 23))
    @JvmField val possibleDuplicate: Lazy<Boolean> =
        lazy(WorkerInputLambda(this, 24))
    @JvmField val responseCode: Lazy<String> =
        lazy(WorkerInputLambda(this, 25))
    @JvmField val authorizationCode: Lazy<String> =
        lazy(WorkerInputLambda(this, 9))
    @JvmField val partnerReferenceId: Lazy<String?> =
        lazy(WorkerInputLambda(this, 19))
    @JvmField val acquirerTransactionId: Lazy<String?> =
        lazy(WorkerInputLambda(this, 26))
    @JvmField val processorTransactionId: Lazy<String?> =
        lazy(WorkerInputLambda(this, 27))
    @JvmField val processorName: Lazy<String> =
        lazy(WorkerInputLambda(this, 28))
    @JvmField val acquirerName: Lazy<String> =
        lazy(WorkerInputLambda(this, 29))
    @JvmField val internalTransactionId: Lazy<String> =
        lazy(InputDataStringSupplier(this, 0))
    @JvmField val transactionType: Lazy<String> =
        lazy(InputDataStringSupplier(this, 1))
    @JvmField val transactionSubtype: Lazy<String?> =
        lazy(InputDataStringSupplier(this, 2))
    @JvmField val cardNumber: Lazy<String?> =
        lazy(WorkerInputLambda(this, 0))
    @JvmField val cardType: Lazy<String> =
        lazy(WorkerInputLambda(this, 1))
    @JvmField val amount: Lazy<Long> =
        lazy(WorkerInputLambda(this, 2))
    @JvmField val tip: Lazy<Long> =
        lazy(WorkerInputLambda(this, 4))
    @JvmField val discount: Lazy<Long> =
        lazy(WorkerInputLambda(this, 5))
    @JvmField val deviceLocalTime: Lazy<String> =
        lazy(WorkerInputLambda(this, 6))
    @JvmField val description: Lazy<String?> =
        lazy(WorkerInputLambda(this, 7))
    @JvmField val originalTransactionId: Lazy<String?> =
        lazy(WorkerInputLambda(this, 8))
    @JvmField val authorizationCode2: Lazy<String?> =
        lazy(WorkerInputLambda(this, 10))
    @JvmField val partnerData: Lazy<Map<String, String>?> =
        lazy(WorkerInputLambda(this, 11))
    @JvmField val totalVat: Lazy<Double> =
        lazy(WorkerInputLambda(this, 3))
    @JvmField val vatBreakdown: Lazy<List<VatHolder>?> =
        lazy(WorkerInputLambda(this, 14))
    @JvmField val items: Lazy<List<ReceiptItem>?> =
        lazy(WorkerInputLambda(this, 15))
    @JvmField val tags: Lazy<List<ReceiptTag>?> =
        lazy(WorkerInputLambda(this, 16))
    @JvmField val orderId: Lazy<String?> =
        lazy(WorkerInputLambda(this, 12))
    @JvmField val orderTotal: Lazy<Long> =
        lazy(WorkerInputLambda(this, 13))
    /**
     * Read in both doWork and handleFailure. Because lazy caches it, every read within one worker
     * instance returns the same object.
     */
    val transactionResult: Lazy<InternalTransactionResult> =
        lazy(WorkerInputLambda(this, 17))

    /**
     * Starts synchronization of the transaction result.
     *
     * Returns success when the result has been reported successfully.
     *
     * On failure the work is retried until it has been attempted 5 times; after that the outcome is
     * reported to analytics and failure is returned.
     */
    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so the first run logs retry #1 and the sixth run logs retry
        // #6.
        Logger2.log(
            "SyncTransactionWorker",
            3,
            "Transaction result sync has been started (retry #${runAttemptCount + 1}). referenceId: ${referenceId.value}. Worker id: $id",
            null
        )
        try {
            // attemptCount is passed as the raw zero-based runAttemptCount, not the +1 value shown
            // in the log above.
            val result = saTransactionResultSyncWorkerImpl.value.reportPaymentResult(
                transactionResult = transactionResult.value,
                attemptCount = runAttemptCount
            )

            // The return inside let leaves doWork, so the elvis branch runs only when
            // exceptionOrNull is null, which means the Result succeeded. A failed Result therefore
            // counts against the same retry limit as a thrown exception.
            result.exceptionOrNull()?.let { exception ->
                return handleFailure(exception)
            } ?: run {
                // The value logged as referenceId is whatever the successful Result holds, not
                // referenceId.value.
                Logger2.log(
                    "SyncTransactionWorker",
                    3,
                    "Transaction result sync has been finished successfully. referenceId: ${result.getOrNull()}. Worker id: $id",
                    null
                )
                return Result.success()
            }
        } catch (e: Exception) {
            // Exceptions thrown while resolving a lazy dependency or input, or while reporting,
            // take the same retry path as a failed Result.
            return handleFailure(e)
        }
    }

    suspend fun handleFailure(e: Throwable): Result {
        // Runs with runAttemptCount 0 through 4 retry. The run whose count is 5, the sixth, falls
        // through to the else branch. For example, a count of 4 returns retry and a count of 5
        // returns failure.
        if (runAttemptCount < 5) {
            Logger2.d("SyncTransactionWorker") { "Transaction result sync failed. Worker id: $id. Error: $e" }
            // Result.retry hands the work back to WorkManager, which reschedules it according to
            // the work request's backoff policy.
            return Result.retry()
        } else {
            // Retry limit reached: record the outcome and report it to analytics
            val markedAsUnsynced = checkDuplicatedTransactionUseCase.value.upsertUnsyncedTransaction(
                transactionResult.value
            )
            // These are read after the upsert has run, and the upsert's return value is sent as
            // the event's result field through toString.
            val service = analyticsService.value
            val trx = transactionResult.value
            // Nullable string fields pass through orNA before being sent. amount, tip and discount
            // are first converted with a safe-call toString, so a null number stays null and is
            // then handled by orNA.
            logEvent(
                service.analytics,
                "transaction_data_sync_with_firestore",
                Pair("result", markedAsUnsynced.toString()),
                Pair("trx_reference_id", trx.referenceId),
                Pair("processor", trx.processorName),
                Pair("trx_type", trx.transactionType),
                Pair("trx_flow", trx.flow),
                Pair("trx_result", trx.statusOf().name.lowercase()),
                Pair("trx_amount_cents", trx.amount?.toString().orNA()),
                Pair("internal_session_id", trx.internalSessionId),
                Pair("responseCode", trx.responseCode),
                Pair("trx_auth_code", trx.authorizationCode.orNA()),
                Pair("trx_acquirer_id", trx.acquirerTransactionId.orNA()),
                Pair("trx_processor_id", trx.processorTransactionId.orNA()),
                Pair("acquirer_name", trx.acquirerName.orNA()),
                Pair("trx_card_number", trx.cardNumber.orNA()),
                Pair("trx_card_type", trx.cardType),
                Pair("trx_tips_cents", trx.tip?.toString().orNA()),
                Pair("trx_discount_cents", trx.discount?.toString().orNA()),
                Pair("device_local_time", trx.deviceLocalTime),
            )
            // Returning failure ends this work, so WorkManager makes no further attempts to report
            // this transaction result.
            return Result.failure()
        }
    }
}
