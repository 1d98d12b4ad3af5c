/*
 * Reports a stored payment whose outcome was not fully handled. reportUnresolvedTransaction()
 * reads the current record from the error handler's data store, tracks an analytics event
 * describing it, and then rewrites the record with DefaultUnresolvedTransactionLambda.
 */
package eu.sydania.lite.common.core

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.auth.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.datastore.DefaultUnresolvedTransactionLambda

class UnresolvedTransactionHandler(
    val dataStoreHolder: ErrorHandler,
    private val analytics: AnalyticsTracker,
) {

    val scope = CoroutineScope(SupervisorJob())

    /** Reference ids of payments still unresolved, by key. */
    val store = MutableStateFlow(emptySet<String>())

    /** Records the payment of [referenceId] as unresolved until its result is shown and reported. */
    suspend fun logUnresolvedTransaction(referenceId: String) = LogEntryLambda(this, referenceId)()

    suspend fun reportUnresolvedTransaction() {
        val transaction = dataStoreHolder.dataStore.data.first()
        // The record is reported only when a reference id exists and either the result-shown flag
        // or the report-sent flag is not set.
        if (transaction.referenceId.isNotEmpty() && (!transaction.hasDidShowResult() || !transaction.hasIsPaymentReportSent())) {
            val analyticsMap: MutableMap<String, String> = mutableMapOf()
            val event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked
            transaction.referenceId?.let { if (it.isNotEmpty()) analyticsMap["trx_reference_id"] = it }
            // Boolean toString() is never empty, so result_shown and report_to_server are always
            // added as "true" or "false". For example, id "abc" with the result shown and the
            // report unsent gives trx_reference_id=abc, result_shown=true, report_to_server=false.
            transaction.didShowResult
                .toString()
                .let { if (it.isNotEmpty()) analyticsMap["result_shown"] = it }
            transaction.isPaymentReportSent
                .toString()
                .let { if (it.isNotEmpty()) analyticsMap["report_to_server"] = it }
            val entries = analyticsMap.toList()
            analytics.track("unresolved_transaction_detected", *entries.toTypedArray())
            // The record is rewritten only after the event is tracked; if tracking throws, the
            // record stays as it was.
            dataStoreHolder.dataStore.updateData(DefaultUnresolvedTransactionLambda())
        }
    }

}
