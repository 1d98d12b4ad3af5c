/*
 * Turns app events into calls to the wrapped AnalyticsTracker, each with a fixed event name and
 * string key/value pairs. The only state is the tracker. Some methods build their pairs with
 * listOfNotNull, so a null or empty value removes its key from the event. Others always send every
 * key and pass nullable values through orNA. notifyListeners tracks no event; it hands a string to
 * the tracker's observers.
 */
package app.receipt2

import analytics.AnalyticsTracker
import app.model.Language
import app.support.orNA
import app.transaction.statusOf
import eu.sydania.lite.common.data.domain.PaymentProcessor
import eu.sydania.lite.common.domain.InternalTransactionResult
import kotlin.time.Duration

class AnalyticsLogger(val tracker: AnalyticsTracker) {
    /** The tracker under the name the transaction details screen reads it by. */
    val analytics: AnalyticsTracker get() = tracker


    /**
     * screen is passed on as it is, even when null, with no orNA.
     */
    fun logLanguageChanged(previousLanguage: Language, selectedLanguage: Language, screen: String?) {
        tracker.track(
            "tipping_language_changed",
            Pair("previous_language", previousLanguage.name),
            Pair("new_language", selectedLanguage.name),
            Pair("screen", screen),
        )
    }

    fun logPaymentProcessorSwitched(processor: PaymentProcessor) {
        tracker.track(
            "payment_processor_switched",
            *buildList {
                add(Pair("processor", processor.name))
                add(Pair("type", "backend"))
            }.toTypedArray()
        )
    }

    /**
     * order_id is always sent, because a null orderId still goes through orNA.
     */
    fun logSplitTypeSelected(type: String, orderId: String?) {
        tracker.track(
            "split_type_selected",
            Pair("type", type),
            Pair("order_id", orderId.orNA()),
        )
    }

    /**
     * inWholeSeconds truncates toward zero, so a duration of 2.9 s is logged as "2".
     */
    fun logTransactionResultAutoCloseStarted(duration: Duration) {
        tracker.track(
            "transaction_result_auto_close_started",
            Pair(
                "duration_seconds",
                duration.inWholeSeconds.toString()
            )
        )
    }

    /**
     * An empty string drops its key. For example, isDeviceTimeCorrect = "" with the others set
     * gives an event without timezone_match. Keys are sent in a different order from the
     * parameters.
     */
    fun logDeviceTimeCheckCompleted(
        isDeviceTimeCorrect: String,
        tzOffsetMinutes: String,
        localTimeZone: String,
        geoTimeZone: String,
        isCheckWarningPopupShown: Boolean,
    ) {
        tracker.track(
            "device_time_check_completed", *listOfNotNull(
                isDeviceTimeCorrect.takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "timezone_match",
                        it
                    )
                },
                localTimeZone.takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "device_timezone",
                        it
                    )
                },
                geoTimeZone.takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "geo_timezone",
                        it
                    )
                },
                tzOffsetMinutes.takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "tz_offset_minutes",
                        it
                    )
                },
                isCheckWarningPopupShown.toString().takeIf { it.isNotEmpty() }?.let {
                    Pair("is_check_warning_popup_shown", it)
                },
            ).toTypedArray()
        )
    }

    /**
     * If both arguments are empty, the event is tracked with no parameters.
     */
    fun logDeviceTimeCheckResult(result: String, userAction: String) {
        tracker.track(
            "device_time_check_result", *listOfNotNull(
                result.takeIf { it.isNotEmpty() }?.let { Pair("result", it) },
                userAction.takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "user_action",
                        it
                    )
                },
            ).toTypedArray()
        )
    }

    /**
     * device_coupled_correctly is always sent as "true" or "false". error_message is left out when
     * the message is null or empty.
     */
    fun logCheckDeviceResult(errorMessage: String?, isCoupled: Boolean) {
        tracker.track(
            "check_device_result", *listOfNotNull(
                isCoupled.toString().takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "device_coupled_correctly",
                        it
                    )
                },
                errorMessage?.takeIf { it.isNotEmpty() }?.let {
                    Pair(
                        "error_message",
                        it
                    )
                },
            ).toTypedArray()
        )
    }

    /**
     * The message is cut to its first 100 characters before orNA, so a 250-character error logs
     * only the first 100.
     */
    fun logTransactionResultLoadReviewQr(errorMessage: String?, result: Boolean) {
        tracker.track(
            "transaction_result_load_review_qr",
            Pair("result", result.toString()),
            Pair("error_message", errorMessage?.take(100).orNA()),
        )
    }

    /**
     * Calls onTokenRefresh with the same string on each observer of the tracker, in the order
     * forEach gives.
     */
    fun notifyListeners(listener: String) = tracker.observers.forEach { it.onTokenRefresh(listener) }

    /**
     * total_amount is always sent. internal_session_id is left out when it is null, rather than
     * going through orNA.
     */
    fun logCalculatorClick(totalAmount: Long, internalSessionId: String?) =
        tracker.track(
            "calculator_click_cta",
            *listOfNotNull(
                Pair("total_amount", totalAmount.toString()),
                internalSessionId?.let { Pair("internal_session_id", it) },
            ).toTypedArray()
        )

    /**
     * Sends one event with every key present. Nullable fields go through orNA. Nullable numbers
     * are turned into strings only when they are non-null.
     */
    fun logTransactionResultSync(
        transactionResult: InternalTransactionResult,
        retryAttemptCount: Int,
        responseReferenceId: String?
    ) {
        tracker.track(
            "transaction_result_sync_sent",
            Pair("result", (responseReferenceId != null).toString()),
            Pair("response_reference_id", responseReferenceId.orNA()),
            Pair("trx_reference_id", transactionResult.referenceId),
            Pair("processor", transactionResult.processorName),
            Pair("trx_type", transactionResult.transactionType),
            Pair("trx_flow", transactionResult.flow),
            Pair(
                "trx_result",
                transactionResult.statusOf().name.lowercase(),
            ),
            Pair("retry_attempt_count", retryAttemptCount.toString()),
            Pair("trx_amount_cents", transactionResult.amount?.toString().orNA()),
            Pair("internal_session_id", transactionResult.internalSessionId),
            Pair("responseCode", transactionResult.responseCode),
            Pair("trx_auth_code", transactionResult.authorizationCode.orNA()),
            Pair(
                "trx_acquirer_id",
                transactionResult.acquirerTransactionId.orNA(),
            ),
            Pair(
                "trx_processor_id",
                transactionResult.processorTransactionId.orNA(),
            ),
            Pair("acquirer_name", transactionResult.acquirerName.orNA()),
            Pair("trx_card_number", transactionResult.cardNumber.orNA()),
            Pair("trx_card_type", transactionResult.cardType),
            Pair("trx_tips_cents", transactionResult.tip?.toString().orNA()),
            Pair("trx_discount_cents", transactionResult.discount?.toString().orNA()),
            Pair("device_local_time", transactionResult.deviceLocalTime),
        )
    }

}
