package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import analytics.TrxFlow
import app.analytics.AnalyticsTracker as MixpanelAnalyticsEventHandler
import app.commerce.TransactionType2
import app.model.SaleData
import kotlin.time.Duration

/** The payment analytics of the card reader (the processor "yazara"), by the names the payment jobs use. */
class AnalyticsSessionTracker(
    val analytics: AnalyticsTracker,
    mixpanelAnalyticsEventHandler: MixpanelAnalyticsEventHandler,
    splitOrder: SplitBillState,
) : TransactionAnalytics(analytics, mixpanelAnalyticsEventHandler, splitOrder) {

    /** The merchant asked for a sale or refund; the card reader is checked next. */
    fun trackSaleTransactionStart(amountCents: Long, transactionType: TransactionType2, trxFlow: TrxFlow, referenceNumber: String) =
        sendUserReadyToPay(amountCents, transactionType.trxType(), trxFlow, referenceNumber)

    /** The outcome of the card reader's check before a sale or refund. */
    fun trackSaleTransactionResult(
        posOk: Boolean, duration: Duration, amountCents: Long, transactionType: TransactionType2, trxFlow: TrxFlow,
        networkData: NetworkDataStatus, internalSessionId: String,
        errorCode: String, internalErrorCode: String, internalErrorSubCode: String, errorMessage: String,
    ) = sendCheckPosHealth(
        posOk, duration, amountCents, transactionType.trxType(), trxFlow, null, networkData, internalSessionId,
        errorCode, internalErrorCode, internalErrorSubCode, errorMessage,
    )

    fun trackSaleSuccess(saleData: SaleData, networkData: NetworkDataStatus, referenceId: String) =
        sendTransactionStart(saleData, networkData, referenceId)

    fun trackPaymentSuccess(saleData: SaleData, networkData: NetworkDataStatus, referenceId: String) =
        sendSalePaymentInitiated(saleData, networkData, referenceId)

    fun trackSaleTimeout(
        amountCents: Long, transactionType: TransactionType2, trxFlow: TrxFlow, internalSessionId: String, error: TransactionTimeoutException,
    ) = sendPaymentTimeout(amountCents, transactionType.trxType(), trxFlow, internalSessionId, error)
}
