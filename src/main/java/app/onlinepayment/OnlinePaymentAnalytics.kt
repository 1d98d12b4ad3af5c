/*
 * Turns online payment and easy login events into named analytics events, each built from string
 * key-value pairs and passed to the wrapped tracker in a single track call. Most methods pass
 * their arguments straight through. The easy login result builds a list first, so that missing
 * values become "NA".
 */
package app.onlinepayment

import analytics.AnalyticsTracker
import app.commerce.TransactionType2

/**
 * Thin analytics wrapper for online payment and easy login events.
 * Delegates to [AnalyticsTracker].
 */
class OnlinePaymentAnalytics(
    val analytics: AnalyticsTracker,
) {
    /**
     * Reports the easy login outcome; every entry of deviceIdMap is added under its own key.
     */
    fun trackCylaZoResult(
        success: Boolean,
        deviceName: String? = null,
        deviceIdMap: Map<String, String>,
        merchantName: String? = null,
        businessId: String? = null,
        errorMessage: String? = null,
        email: String? = null,
        resellerInfo: String? = null,
        softwareVendor: String? = null,
    ) {
        // The list keeps insertion order, so the result entry comes first; for example, success =
        // false with no error message gives ("result", "fail") first and later ("error_message",
        // "NA").
        val params = kotlin.collections.buildList<Pair<String, String>> {
            add("result" to if (success) "success" else "fail")
            addParam(this, "merchant_name", merchantName)
            addParam(this, "device_name", deviceName)
            deviceIdMap.forEach { (k, v) -> addParam(this, k, v) }
            // The business id is sent under two keys with the same value.
            addParam(this, "Business Id", businessId)
            addParam(this, "business_id", businessId)
            addParam(this, "error_message", errorMessage)
            addParam(this, "email", email)
            addParam(this, "reseller", resellerInfo)
            addParam(this, "software_vendor", softwareVendor)
        }
        // The spread operator turns the built list into the tracker's vararg of pairs.
        analytics.track("easy_login_result", *params.toTypedArray())
    }

    fun logSessionCreated(sessionId: String, isExisting: Boolean) = analytics.track(
        "online_payment_session_created",
        "session_id" to sessionId,
        "existing_session" to isExisting.toString(),
    )


    fun logFinished(sessionId: String, status: String, source: String?) = analytics.track(
        "online_payment_finished",
        "session_id" to sessionId,
        "trx_status" to status,
        "outcome_source" to source,
    )

    fun logEntryShown(
        entryId: String,
    ) = analytics.track(
        "online_payment_entry_shown",
        "entry_point" to entryId,
    )

    fun logEntrySelected(
        entryId: String,
    ) = analytics.track(
        "online_payment_entry_selected",
        "entry_point" to entryId,
    )


    fun logIdempotencyKeyAlreadyProcessed(trxType: TransactionType2) = analytics.track(
        "idempotency_key_already_processed",
        "trx_type" to trxType.code(),
        "trx_flow" to "app-to-app",
    )



    private companion object {
        // Empty or missing values are reported as "NA".
        fun addParam(params: MutableList<Pair<String, String>>, key: String, value: String?) {
            // For example, null, "" and "x" become "NA", "NA" and "x".
            params.add(Pair(key, value.takeIf { !it.isNullOrEmpty() } ?: "NA"))
        }
    }
}
