/*
 * Sends analytics events for one card processor's payment lifecycle: initiation, card read,
 * readiness to pay, timeouts, POS health checks, refund and void starts, init failures and the
 * final payment result. The two initiation methods store a PendingTransaction, and
 * sendPaymentResult reads and clears it, so a result is reported only after an initiation and at
 * most once per initiation. Attributes are collected in a HeaderMap (through addHeader or
 * addNonEmpty) or written as literal pairs, then turned into string-keyed pairs and spread into
 * the vararg of analytics.track. Many events carry the same value under both older and newer key
 * names, and several methods emit two events per call.
 */
package eu.sydania.lite.common.core

import app.util2.TimeUtils.orFalse
import app.commerce.Processor
import app.model.TrxType
import app.bitmap.FormatUtils.appendMask
import headers.HeaderMap
import app.analytics.AnalyticsTracker as MixpanelAnalyticsEventHandler
import app.model.CalculatorData
import app.model.CatalogPayment
import app.model.DeeplinkPayment
import app.model.Refund
import app.model.SaleData
import app.model.TrxErrorDetails
import app.model.VoidRequest
import app.model.DorvaTia
import app.support.orNA
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import analytics.ReceiptStatus
import analytics.TrxFlow
import app.support2.FilterUtils
import app.format.formatBytes
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Subclasses supply the sale-specific calls through the protected methods. splitOrder is read only
 * by addOrderId, which adds an order id to the initiation and result events.
 */
abstract class TransactionAnalytics(
    private val analytics: AnalyticsTracker,
    private val mixpanelAnalyticsEventHandler: MixpanelAnalyticsEventHandler,
    protected val splitOrder: SplitBillState,
) {
    /**
     * Holds the reference id, flow, amount, type and session of the latest initiation until
     * sendPaymentResult consumes it. A second initiation overwrites it, and no result is sent for
     * the first one.
     */
    private var pendingTransaction: PendingTransaction? = null

    /**
     * Set from outside the class and read only when payment_result attributes are built, inside
     * the Yazara processor check.
     */
    var terminalId: String? = null

    /**
     * The sale-data path to payment_initiated. The amount and session come from saleData, and the
     * transaction type is always Payment.
     */
    protected fun sendSalePaymentInitiated(
        saleData: SaleData,
        networkData: NetworkDataStatus,
        referenceId: String?,
    ) {
        val trxType = TrxType.Payment

        val trxFlow = saleData.trxFlow
        // Stored before tracking, so a later sendPaymentResult has the data to report even if this
        // event is the last one sent.
        this.pendingTransaction =
            PendingTransaction(referenceId, trxFlow, saleData.totalCents, trxType, saleData.internalSessionId)
        // The when over saleData has no else branch, so it compiles only while it covers every
        // SaleData subtype. A new subtype must be added here. Only deeplink payments take
        // showResult from their payment data. When asFieldFilter or its chain yields null,
        // extraAuthentication falls back to false through orFalse.
        getPaymentInitiatedEventAttributes(
            saleData = saleData,
            networkData = networkData,
            referenceId = referenceId,
            extraAuthentication = FilterUtils.asFieldFilter(saleData)?.paymentData?.extraAuthentication.orFalse(),
            showResult = when (saleData) {
                is DeeplinkPayment -> saleData.paymentData.showResult
                is DorvaTia -> true
                is CalculatorData -> true
                is CatalogPayment -> true
            },
        ).map { Pair(it.key.toString(), it.value) }
            .toTypedArray()
            .let { attributes ->
                analytics.track(
                    eventName = "payment_initiated",
                    attributes = *attributes,
                )
            }
    }

    /**
     * Explicit-value version of the initiation event. Unlike the sale path, it adds the
     * transaction id and the acquirer id. It has no discount or tip data, so both are reported
     * through orNA of null.
     */
    fun sendPaymentInitiated(
        networkData: NetworkDataStatus,
        referenceID: String,
        transactionID: String,
        amountCents: Long,
        internalSessionID: String,
        extraAuthentication: Boolean,
        trxType: TrxType,
        trxFlow: TrxFlow,
        showResult: Boolean,
        acquirerId: String?,
    ) {
        // Replaces any earlier pending transaction, in the same way as the sale path.
        this.pendingTransaction = PendingTransaction(referenceID, trxFlow, amountCents, trxType, internalSessionID)
        HeaderMap().apply {
            // Each flag and flow value is written under two keys (old and new names), so both sets
            // of dashboards keep getting data.
            addHeader(AnalyticsEvent2.ResultScreenShow, showResult.toString())
            addHeader(AnalyticsEvent2.InternalSessionID, internalSessionID)
            addHeader(AnalyticsEvent2.ExtraAuthentication, extraAuthentication.toString())
            addHeader(AnalyticsEvent2.TrxExtraAuthentication, extraAuthentication.toString())
            addHeader(AnalyticsEvent2.TrxAcquirerID, acquirerId)
            addHeader(AnalyticsEvent2.TrxFlow, trxFlow.value)
            addHeader(AnalyticsEvent2.TrxFlowType, trxFlow.value)
            addHeader(AnalyticsEvent2.ProcessorName, "yazara".lowercase())
            addHeader(AnalyticsEvent2.Processor, "yazara".lowercase())
            addHeader(AnalyticsEvent2.TrxType, trxType.analyticsName)
            addHeader(AnalyticsEvent2.TrxDiscountCents, null.orNA())
            addHeader(AnalyticsEvent2.TrxAmountCents, amountCents.toString().orNA())
            addHeader(AnalyticsEvent2.TrxReferenceID, referenceID)
            addHeader(AnalyticsEvent2.TrxTipsCents, null.orNA())
            addHeader(AnalyticsEvent2.TrxID, transactionID)
            // Adds raw and formatted byte counts in and out, then the order id when the split
            // order has a total.
            addNetworkAnalyticsTo(networkData)
            addOrderId()
        }.headers.toMap()
            .map { Pair(it.key.toString(), it.value) }
            .toTypedArray()
            .let { attributes ->
                analytics.track(
                    eventName = "payment_initiated",
                    attributes = *attributes,
                )
            }
    }

    /**
     * Does not read or clear pendingTransaction, so a later sendPaymentResult still reports the
     * same transaction. The reference id is always sent as orNA of null, because this method
     * receives none.
     */
    fun sendPaymentTimeout(
        amountCents: Long,
        trxType: TrxType,
        trxFlow: TrxFlow,
        internalSessionId: String,
        error: TransactionTimeoutException,
    ) {
        analytics.track(
            eventName = "payment_timeout",
            attributes = *arrayOf(
                Pair("trx_reference_id", null.orNA()),
                Pair("transaction_type", trxType.analyticsName),
                Pair("type", error.operationName),
                Pair("trx_amount_cents", amountCents.toString()),
                Pair("trx_type", trxType.analyticsName),
                Pair("trx_flow", trxFlow.value),
                Pair("error_message", error.message),
                Pair("processor", "yazara"),
                Pair("timeout_duration_seconds", error.getRetryCount().toString()),
                Pair("internal_session_id", internalSessionId),
            ),
        )
    }

    /**
     * All defaults are null or false, so a caller can report just a receipt status. The missing
     * card, timing and error fields then fall back to orNA values.
     */
    fun sendPaymentResult(
        networkTracker: NetworkDataStatus? = null,
        receiptStatus: ReceiptStatus,
        cardInfo: CardInfo? = null,
        processingDuration: Long? = null,
        preProcessingDuration: Long? = null,
        trxErrorDetails: TrxErrorDetails? = null,
        isExtraAuth: Boolean = false,
        extraParams: Map<String, Any>? = null,
    ) {
        // Returns without tracking when nothing is pending. Clearing before the event is built
        // means a repeated call for the same transaction sends nothing.
        val pendingTransaction = pendingTransaction ?: return
        this.pendingTransaction = null

        getPaymentErrorEventAttributes(
            networkData = networkTracker,
            referenceId = pendingTransaction.referenceId,
            trxFlow = pendingTransaction.trxFlow,
            amountCents = pendingTransaction.amountCents,
            trxType = pendingTransaction.trxType,
            receiptStatus = receiptStatus,
            cardInfo = cardInfo,
            processingTimeSeconds = processingDuration,
            internalSessionId = pendingTransaction.internalSessionId,
            preProcessingTimeSeconds = preProcessingDuration,
            errorDetails = trxErrorDetails,
            extraAuthentication = isExtraAuth,
            extraData = extraParams,
        ).map { Pair(it.key.toString(), it.value) }.toTypedArray().let { attributes ->
            analytics.track(
                eventName = "payment_result",
                attributes = *attributes,
            )
        }
    }

    /**
     * Returns the HeaderMap's headers as a map. sendSalePaymentInitiated re-keys that map with
     * toString before tracking.
     */
    private fun getPaymentInitiatedEventAttributes(
        saleData: SaleData,
        networkData: NetworkDataStatus,
        referenceId: String?,
        extraAuthentication: Boolean,
        showResult: Boolean,
    ) = HeaderMap().apply {
        addHeader(AnalyticsEvent2.ResultScreenShow, showResult.toString())
        addHeader(AnalyticsEvent2.InternalSessionID, saleData.internalSessionId)
        addHeader(AnalyticsEvent2.ExtraAuthentication, extraAuthentication.toString())
        addHeader(AnalyticsEvent2.TrxExtraAuthentication, extraAuthentication.toString())
        addHeader(AnalyticsEvent2.TrxFlow, saleData.trxFlow.value)
        addHeader(AnalyticsEvent2.TrxFlowType, saleData.trxFlow.value)
        addHeader(AnalyticsEvent2.ProcessorName, "yazara".lowercase())
        addHeader(AnalyticsEvent2.Processor, "yazara".lowercase())
        // The sale path always reports a charge, matching the TrxType.Payment stored in
        // pendingTransaction.
        addHeader(AnalyticsEvent2.TrxType, TrxType.Payment.analyticsName)
        // Discount, amount and tips come straight from the sale data. Only sendPaymentInitiated
        // reports discount and tips as orNA.
        addHeader(AnalyticsEvent2.TrxDiscountCents, saleData.discountCents.toString())
        addHeader(AnalyticsEvent2.TrxAmountCents, saleData.totalCents.toString())
        addHeader(AnalyticsEvent2.TrxReferenceID, referenceId)
        addHeader(AnalyticsEvent2.TrxTipsCents, saleData.tipCents.toString())
        addNetworkAnalyticsTo(networkData)
        addOrderId()
    }.headers.toMap()

    /**
     * Adds order_id from splitOrder.note, but only when splitOrder.hasTotal() is true.
     */
    private fun HeaderMap.addOrderId() {
        if (splitOrder.hasTotal()) {
            addNonEmpty("order_id", splitOrder.note)
        }
    }

    /**
     * Builds payment_result attributes from the consumed pending transaction plus optional card,
     * timing and error data. Nullable fields go through orNA, so their keys are present even when
     * the data is missing.
     */
    private fun getPaymentErrorEventAttributes(
        networkData: NetworkDataStatus?,
        referenceId: String?,
        trxFlow: TrxFlow,
        amountCents: Long,
        trxType: TrxType,
        receiptStatus: ReceiptStatus,
        cardInfo: CardInfo?,
        processingTimeSeconds: Long?,
        internalSessionId: String?,
        preProcessingTimeSeconds: Long?,
        errorDetails: TrxErrorDetails? = null,
        extraAuthentication: Boolean,
        extraData: Map<String, Any>?,
    ) = HeaderMap().apply {
        // This local is the value the Yazara check below compares against.
        val processor = Processor.Yazara
        addNonEmpty("trx_reference_id", referenceId.orNA())
        addNonEmpty("trx_result", receiptStatus.name.lowercase())
        addNonEmpty("internal_session_id", internalSessionId)
        addNonEmpty("trx_type", trxType.analyticsName)
        addNonEmpty("trx_flow", trxFlow.value)
        addNonEmpty("trx_flow_type", trxFlow.value)
        addNonEmpty("trx_processor_id", cardInfo?.processorId.orNA())
        addNonEmpty("processor_name", "yazara".lowercase())
        addNonEmpty("processor", "yazara".lowercase())
        addNonEmpty("trx_amount_cents", amountCents.toString())
        addNonEmpty("trx_card_type", cardInfo?.cardType?.lowercase().orNA())
        // The masked number is built only when cardInfo exists. A missing bin or lastDigits is
        // passed to appendMask as an empty string.
        addNonEmpty(
            "trx_card_number",
            cardInfo?.let { appendMask(it.bin.orEmpty(), it.lastDigits.orEmpty()) },
        )
        // take(4) keeps the first four characters. For example, a lastDigits of "98765" is sent as
        // "9876".
        addNonEmpty("trx_card_4_last_digits", cardInfo?.lastDigits?.take(4).orNA())
        // At most six characters of the bin are sent.
        addNonEmpty("card_bin", cardInfo?.bin?.take(6).orNA())
        addNonEmpty("acquirer_error_code", errorDetails?.acquirerResponseCode.orNA())
        addNonEmpty("error_code", errorDetails?.errorCode?.toString().orNA())
        // Error and processor messages are cut to 100 characters, which keeps long acquirer text
        // from producing oversized attributes.
        addNonEmpty("error_message", errorDetails?.errorMessage?.take(100).orNA())
        addNonEmpty("processor_error_code", errorDetails?.processorErrorCode?.toString().orNA())
        addNonEmpty("processor_error_sub_code", errorDetails?.processorErrorSubCode?.toString().orNA())
        addNonEmpty("processor_error_message", errorDetails?.processorErrorMessage?.take(100).orNA())

        // Durations are sent as given, with no unit conversion. Null becomes the orNA value.
        addNonEmpty("ya_processingTime", processingTimeSeconds?.toString().orNA())
        addNonEmpty("ya_preProcessingTime", preProcessingTimeSeconds?.toString().orNA())
        addNonEmpty("extra_authentication", extraAuthentication.toString())
        addNonEmpty("trx_extra_authentication", extraAuthentication.toString())
        // Card-provided analytics pairs are merged after the fixed keys. extraData values are
        // converted to strings with toString before merging.
        addAllNonEmpty(cardInfo?.analyticsData.orEmpty())
        addNonEmpty("is_with_pin", cardInfo?.isWithPin?.toString().orNA())
        addAllNonEmpty(extraData.orEmpty().mapValues { it.value.toString() })
        // Terminal and acquirer ids are only sent when card details are known
        if (cardInfo?.run { processor } == Processor.Yazara) {
            addNonEmpty("yazara_terminal_id", terminalId)
            addNonEmpty("trx_acquirer_id", cardInfo.processorId)
        }
        // Network counters are added only when a tracker was passed. The default call without one
        // omits all four network keys.
        addNetworkAnalyticsIfNeeded(networkData)
        addOrderId()
    }.headers.toMap()

    /**
     * Emits a processor-prefixed event with only success and session, then a generic event that
     * also names the processor, type and flow.
     */
    fun sendCardReadStatus(isSuccess: Boolean, trxType: TrxType, trxFlow: TrxFlow, internalSessionId: String) {
        analytics.track(
            eventName = "yazara_card_read_status",
            attributes = *arrayOf(
                Pair("is_success", isSuccess.toString()),
                Pair("internal_session_id", internalSessionId),
            ),
        )

        // The generic event repeats the session id, so both events can be joined per transaction.
        analytics.track(
            eventName = "card_read_status",
            attributes = *arrayOf(
                Pair("processor", "yazara"),
                Pair("is_success", isSuccess.toString()),
                Pair("trx_type", trxType.analyticsName),
                Pair("trx_flow", trxFlow.value),
                Pair("internal_session_id", internalSessionId),
            ),
        )
    }

    /**
     * As with card reads, two events are sent. Only the generic one includes the amount.
     */
    fun sendUserReadyToPay(amountCents: Long, trxType: TrxType, trxFlow: TrxFlow, internalSessionId: String) {
        analytics.track(
            eventName = "yazara_user_ready_to_pay",
            attributes = *arrayOf(
                Pair("trx_type", trxType.analyticsName),
                Pair("trx_flow", trxFlow.value),
                Pair("internal_session_id", internalSessionId),
            ),
        )

        analytics.track(
            eventName = "user_ready_to_pay",
            attributes = *arrayOf(
                Pair("processor", "yazara"),
                Pair("trx_amount_cents", amountCents.toString()),
                Pair("trx_type", trxType.analyticsName),
                Pair("trx_flow", trxFlow.value),
                Pair("internal_session_id", internalSessionId),
            ),
        )
    }

    /**
     * Sends raw byte counts next to their formatFormatBytes text. The session id comes from the
     * refund's cancel data and is replaced by the orNA value when null.
     */
    fun sendRefundStart(transactionRequest: Refund, networkData: NetworkDataStatus) {
        analytics.track(
            eventName = "yazara_start_refund",
            attributes = *arrayOf(
                Pair("transaction_id", transactionRequest.internalTransactionId),
                Pair("network_bytes_out", networkData.traffic.bytesOut.toString()),
                Pair("network_bytes_out_formatted", networkData.traffic.bytesOut.formatBytes()),
                Pair("network_bytes_in", networkData.traffic.bytesIn.toString()),
                Pair("network_bytes_in_formatted", networkData.traffic.bytesIn.formatBytes()),
                Pair("internal_session_id", transactionRequest.cancelData.internalSessionId.orNA()),
            ),
        )
    }

    /**
     * Same attribute layout as the refund start, taken from the void request.
     */
    fun sendVoidStart(transactionRequest: VoidRequest, networkData: NetworkDataStatus) {
        analytics.track(
            eventName = "yazara_start_void",
            attributes = *arrayOf(
                Pair("transaction_id", transactionRequest.internalTransactionId),
                Pair("network_bytes_out", networkData.traffic.bytesOut.toString()),
                Pair("network_bytes_out_formatted", networkData.traffic.bytesOut.formatBytes()),
                Pair("network_bytes_in", networkData.traffic.bytesIn.toString()),
                Pair("network_bytes_in_formatted", networkData.traffic.bytesIn.formatBytes()),
                Pair("internal_session_id", transactionRequest.cancelData.internalSessionId.orNA()),
            ),
        )
    }

    /**
     * Always sends check_pos_health. It first sends the older prefixed step event, but only when
     * posType is null.
     */
    fun sendCheckPosHealth(
        posOk: Boolean,
        posDuration: Duration,
        amountCents: Long,
        trxType: TrxType,
        trxFlow: TrxFlow,
        posType: String? = null,
        networkData: NetworkDataStatus,
        internalSessionId: String,
        errorCode: String? = null,
        internalErrorCode: String? = null,
        internalErrorSubCode: String? = null,
        errorMessage: String? = null,
    ) {
        // posType ?: run runs the block only for a null posType. Any non-null type, even an empty
        // string, skips the older event.
        posType ?: run {
            analytics.track(
                eventName = "yazara_sale_step_checkedPos",
                attributes = *arrayOf(
                    Pair("posOk", posOk.toString()),
                    Pair("pos_ok", posOk.toString()),
                    Pair("checkPosDuration", posDuration.toLong(DurationUnit.SECONDS).toString()),
                    Pair("internal_session_id", internalSessionId),
                ),
            )
        }

        // Null optional error fields are reported through orNA rather than left out.
        analytics.track(
            eventName = "check_pos_health",
            attributes = *arrayOf(
                Pair("pos_ok", posOk.toString()),
                Pair("type", posType.orNA()),
                Pair("check_pos_duration_seconds", posDuration.toLong(DurationUnit.SECONDS).toString()),
                Pair("processor", "yazara"),
                Pair("trx_amount_cents", amountCents.toString()),
                Pair("trx_type", trxType.analyticsName),
                Pair("trx_flow", trxFlow.value),
                Pair("network_bytes_out", networkData.traffic.bytesOut.toString()),
                Pair("network_bytes_out_formatted", networkData.traffic.bytesOut.formatBytes()),
                Pair("network_bytes_in", networkData.traffic.bytesIn.toString()),
                Pair("network_bytes_in_formatted", networkData.traffic.bytesIn.formatBytes()),
                Pair("internal_session_id", internalSessionId),
                Pair("error_code", errorCode.orNA()),
                Pair("internal_error_code", internalErrorCode.orNA()),
                Pair("internal_error_sub_code", internalErrorSubCode.orNA()),
                Pair("error_message", errorMessage.orNA()),
            ),
        )
    }

    /**
     * Each sale value is written under both a camelCase and a snake_case key. The type is fixed to
     * Payment. This event does not set pendingTransaction; only the initiation methods do.
     */
    protected fun sendTransactionStart(saleData: SaleData, networkData: NetworkDataStatus, referenceId: String) {
        analytics.track(
            eventName = "sale_transaction_start",
            attributes = *arrayOf(
                Pair("processor", "yazara"),
                Pair("totalAmountCents", saleData.totalCents.toString()),
                Pair("trx_amount_cents", saleData.totalCents.toString()),
                Pair("tipCents", saleData.tipCents.toString()),
                Pair("trx_tips_cents", saleData.tipCents.toString()),
                Pair("discountCents", saleData.discountCents.toString()),
                Pair("trx_discount_cents", saleData.discountCents.toString()),
                Pair("trx_reference_id", referenceId),
                Pair("referenceId", referenceId),
                Pair("trx_type", TrxType.Payment.analyticsName),
                Pair("network_bytes_out", networkData.traffic.bytesOut.toString()),
                Pair("network_bytes_out_formatted", networkData.traffic.bytesOut.formatBytes()),
                Pair("network_bytes_in", networkData.traffic.bytesIn.toString()),
                Pair("network_bytes_in_formatted", networkData.traffic.bytesIn.formatBytes()),
                Pair("internal_session_id", saleData.internalSessionId),
            ),
        )
    }

    /**
     * Reports only failures: the shared processor_init_result event always carries is_success
     * "false".
     */
    protected fun sendInitResult(
        errorCode: Int,
        internalErrorCode: Int,
        internalErrorSubCode: Int,
        errorMessage: String,
        internalErrorMessage: String,
        developerOptionsOn: Boolean,
        networkErrorsCount: Int? = null,
        batteryLevel: Int? = null,
    ) {
        // A non-null networkErrorsCount selects the network-error event, which leaves out the
        // battery level. Otherwise the general init-error event is sent with the battery level.
        if (networkErrorsCount != null) {
            analytics.track(
                eventName = "yazara_init_network_error",
                attributes = *arrayOf(
                    Pair("error_code", errorCode.toString()),
                    Pair("internal_error_code", internalErrorCode.toString()),
                    Pair("internal_error_sub_code", internalErrorSubCode.toString()),
                    Pair("error_message", errorMessage.take(100)),
                    Pair(
                        "internal_error_message",
                        internalErrorMessage.take(100),
                    ),
                    Pair("developer_options_on", developerOptionsOn.toString()),
                    Pair("network_errors_count", networkErrorsCount.toString()),
                ),
            )
        } else {
            analytics.track(
                eventName = "yazara_init_error",
                attributes = *arrayOf(
                    Pair("error_code", errorCode.toString()),
                    Pair("internal_error_code", internalErrorCode.toString()),
                    Pair("internal_error_sub_code", internalErrorSubCode.toString()),
                    Pair("error_message", errorMessage.take(100)),
                    Pair(
                        "internal_error_message",
                        internalErrorMessage.take(100),
                    ),
                    Pair("developer_options_on", developerOptionsOn.toString()),
                    Pair("battery_level", batteryLevel?.toString().orNA()),
                ),
            )
        }
        // Sent after either branch. It includes both the error count and the battery level, with
        // orNA for whichever is null.
        analytics.track(
            eventName = "processor_init_result",
            attributes = *arrayOf(
                Pair("processor", "yazara"),
                Pair("error_code", errorCode.toString()),
                Pair("is_success", "false"),
                Pair("internal_error_code", internalErrorCode.toString()),
                Pair("internal_error_sub_code", internalErrorSubCode.toString()),
                Pair("error_message", errorMessage.take(100)),
                Pair(
                    "internal_error_message",
                    internalErrorMessage.take(100),
                ),
                Pair("developer_options_on", developerOptionsOn.toString()),
                Pair("network_errors_count", networkErrorsCount?.toString().orNA()),
                Pair("battery_level", batteryLevel?.toString().orNA()),
            ),
        )
    }
}

/**
 * Writes four traffic keys: bytes out and in, each as a raw number and as formatBytes text.
 */
private fun HeaderMap.addNetworkAnalyticsTo(networkData: NetworkDataStatus) {
    networkData.traffic.apply {
        addNonEmpty(
            "network_bytes_out",
            bytesOut.toString(),
        )
        addNonEmpty("network_bytes_out_formatted", bytesOut.formatBytes())
        addNonEmpty(
            "network_bytes_in",
            bytesIn.toString(),
        )
        addNonEmpty("network_bytes_in_formatted", bytesIn.formatBytes())
    }
}

/**
 * Does nothing for a null tracker, which lets payment_result omit network data.
 */
private fun HeaderMap.addNetworkAnalyticsIfNeeded(networkData: NetworkDataStatus?) {
    networkData?.run {
        addNetworkAnalyticsTo(networkData)
    }
}
