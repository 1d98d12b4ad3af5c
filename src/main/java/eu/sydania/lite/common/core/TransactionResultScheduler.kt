/*
 * Queues a background sync of a transaction result. The result's fields are copied into
 * WorkManager input data for SyncTransactionResultWorker, an analytics event is logged, and then
 * unique work is enqueued for each reference id. The VAT breakdown, partner data, items and tags
 * are JSON-encoded to strings, because WorkManager Data holds only primitives, strings and their
 * arrays. Retries back off exponentially from one minute, and each run waits for a network
 * connection.
 */
package eu.sydania.lite.common.core

import analytics.trackEvent as executeEventTracking
import app.support.orNA
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import eu.sydania.lite.common.domain.InternalTransactionResult
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.transaction.statusOf
import app.receipt2.AnalyticsLogger
import java.util.Locale
import java.util.concurrent.TimeUnit

class TransactionResultScheduler(
    val context: Context,
    val homeAnalytics: AnalyticsLogger
) : MarkerInterface {

    /**
     * The key strings must match those the worker reads. WorkManager caps serialized Data at 10240
     * bytes, and building fails above that, so large item lists count against the limit.
     */
    private fun buildWorkRequest(
        result: InternalTransactionResult
    ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(SyncTransactionResultWorker::class.java)
        .setInputData(
            workDataOf(
                "reference_id_key" to result.referenceId,
                "business_id_key" to result.businessId,
                "user_id_key" to result.userId,
                "flow_key" to result.flow,
                "status_key" to result.status,
                "possible_duplicate_key" to result.isDuplicate,
                "response_code_key" to result.responseCode,
                "authorization_code_key" to result.authorizationCode,
                "partner_reference_id_key" to result.partnerReferenceId,
                "acquirer_transaction_id_key" to result.acquirerTransactionId,
                "processor_transaction_id_key" to result.processorTransactionId,
                "processor_name_key" to result.processorName,
                "acquirer_name_key" to result.acquirerName,
                "internal_session_id_key" to result.internalSessionId,
                "transaction_type_key" to result.transactionType,
                "transaction_subtype_key" to result.transactionSubtype,
                "card_number_key" to result.cardNumber,
                "card_type_key" to result.cardType,
                "amount_key" to result.amount,
                "total_vat_key" to result.totalVat,
                "vat_breakdown_key" to result.vatBreakdown?.let { Json.encodeToString(it) },
                "tip_key" to result.tip,
                "discount_key" to result.discount,
                "device_local_time_key" to result.deviceLocalTime,
                "description_key" to result.description,
                "original_transaction_id_key" to result.originalTransactionId,
                "payment_session_id_key" to result.paymentSessionId,
                "partner_data_key" to result.partnerData?.let { Json.encodeToString(it) },
                "order_id_key" to result.orderId,
                "order_total_amount_key" to result.orderTotalAmount,
                "items_key" to result.items?.let { Json.encodeToString(it) },
                "tags_key" to result.tags?.let { Json.encodeToString(it) }
            )
        )
        .setBackoffCriteria(
            BackoffPolicy.EXPONENTIAL,
            1,
            TimeUnit.MINUTES
        )
        .setConstraints(
            Constraints(NetworkType.CONNECTED)
        )
        .build()

    /**
     * The request is built first, so a failure while building it stops both the tracking and the
     * enqueue.
     */
    fun scheduleTransactionSync(result: InternalTransactionResult) {
        val request = buildWorkRequest(result)

        // Numeric amount, tip and discount become strings before orNA; for example, amount 1250 is
        // sent as "1250". The status name is lowercased with Locale.ROOT, so the result does not
        // change in locales such as Turkish.
        executeEventTracking(
            homeAnalytics.tracker,
            "transaction_result_sync_scheduled",
            "trx_reference_id" to result.referenceId,
            "processor" to result.processorName,
            "trx_type" to result.transactionType,
            "trx_flow" to result.flow,
            "trx_result" to result.statusOf().name.lowercase(Locale.ROOT),
            "trx_amount_cents" to result.amount?.toString().orNA(),
            "internal_session_id" to result.internalSessionId,
            "responseCode" to result.responseCode,
            "trx_auth_code" to result.authorizationCode.orNA(),
            "trx_acquirer_id" to result.acquirerTransactionId.orNA(),
            "trx_processor_id" to result.processorTransactionId.orNA(),
            "acquirer_name" to result.acquirerName.orNA(),
            "trx_card_number" to result.cardNumber.orNA(),
            "trx_card_type" to result.cardType,
            "trx_tips_cents" to result.tip?.toString().orNA(),
            "trx_discount_cents" to result.discount?.toString().orNA(),
            "device_local_time" to result.deviceLocalTime
        )

        // Each reference id gets its own unique name, e.g. "send_transaction_result_ABC". With
        // REPLACE, scheduling the same reference again cancels any pending or running work under
        // that name and starts the new request. Different reference ids run independently.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "send_transaction_result_${result.referenceId}",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
