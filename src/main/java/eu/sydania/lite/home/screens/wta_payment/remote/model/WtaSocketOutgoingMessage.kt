package eu.sydania.lite.home.screens.wta_payment.remote.model

import commerce.TransactionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util2.TimeUtils

/**
 * Each message carries a fixed action name and a flag saying whether the reply should be reported.
 * Every payment update shares the action "updatePaymentSession", so only the payload type tells
 * the variants apart.
 */
@Serializable
sealed class WtaSocketOutgoingMessage(
    val action: String,
    val shouldReportResponseEvent: Boolean = false
) {
    /**
     * The default timestamp is taken when the Ping is built, not when it is sent. The flag is
     * false, so pings raise no response event.
     */
    @Serializable
    data class Ping(val timestampUTC: String = TimeUtils.nowUtcString()) : WtaSocketOutgoingMessage("ping", false)

    /**
     * Only this in-progress update and Ping leave the report flag false; every final outcome below
     * (success, failure, abort) sets it true.
     */
    @Serializable
    data class UpdateProcessingPayment(
        @SerialName("data") val paymentData: WtaTransactionProcessingData
    ) : WtaSocketOutgoingMessage("updatePaymentSession", false)

    @Serializable
    data class UpdateSuccessfulSalePayment(
        @SerialName("data") val paymentData: DorvaTiaUpdateSuccessfulPaymentSaleData
    ) : WtaSocketOutgoingMessage("updatePaymentSession", true)

    @Serializable
    data class UpdateSuccessfulRefundPayment(
        @SerialName("data") val paymentData: WtaRefundUpdateSuccessData
    ) : WtaSocketOutgoingMessage("updatePaymentSession", true)

    @Serializable
    data class UpdateFailedPayment(
        @SerialName("data") val paymentData: WtaTransctionUpdateFailedData
    ) : WtaSocketOutgoingMessage("updatePaymentSession", true)

    @Serializable
    data class UpdateAbortedPayment(
        @SerialName("data") val paymentData: WtaAbortedTransactionData
    ) : WtaSocketOutgoingMessage("updatePaymentSession", true)

    @Serializable
    data class UpdateAbortingFailedPayment(
        @SerialName("data") val paymentData: DorvaTiaUpdateAbortingFailedPaymentData
    ) : WtaSocketOutgoingMessage("updatePaymentSession", true)

    companion object {
        /**
         * A null transaction type gives a null currency ID rather than failing; amount and session
         * ID also pass through as null.
         */
        fun createAbortedPayment(
            paymentId: String,
            transactionType: TransactionType?,
            amount: Long?,
            internalSessionId: String?
        ): UpdateAbortedPayment =
            UpdateAbortedPayment(
                WtaAbortedTransactionData(
                    paymentId = paymentId,
                    currencyID = transactionType?.currencyId,
                    amount = amount,
                    paymentSessionID = internalSessionId
                )
            )

        /**
         * The acquirer values are sent under the terminal* keys, and the receipt text becomes
         * failedDocument. All of these default to null.
         */
        fun createFailedPayment(
            paymentId: String,
            message: String?,
            transactionType: TransactionType?,
            amount: Long?,
            internalSessionId: String?,
            errorCode: String? = null,
            acquirerErrorCode: String? = null,
            acquirerMessage: String? = null,
            acquirerResponse: String? = null,
            receiptText: String? = null,
        ): UpdateFailedPayment =
            UpdateFailedPayment(
                WtaTransctionUpdateFailedData(
                    paymentId = paymentId,
                    errorMessage = message,
                    amount = amount,
                    currencyID = transactionType?.currencyId,
                    paymentSessionID = internalSessionId,
                    errorCode = errorCode,
                    terminalErrorCode = acquirerErrorCode,
                    terminalErrorMessage = acquirerMessage,
                    terminalErrorDetails = acquirerResponse,
                    failedDocument = receiptText
                )
            )

        /**
         * The session ID is required here, while the payment ID may still be null.
         */
        fun createProcessingPayment(
            paymentId: String?,
            transactionType: TransactionType?,
            amount: Long?,
            internalSessionId: String
        ): UpdateProcessingPayment =
            UpdateProcessingPayment(
                WtaTransactionProcessingData(
                    paymentId = paymentId,
                    currencyID = transactionType?.currencyId,
                    amount = amount,
                    paymentSessionID = internalSessionId
                )
            )

        /**
         * A sale success carries no currency ID, and the tip is sent as its own field beside the
         * amount.
         */
        fun createSuccessfulSalePayment(
            paymentId: String,
            partnerRefTsxId: String?,
            referenceId: String,
            amount: Long,
            tip: Long,
            internalSessionId: String,
            isContactless: Boolean,
            authorizationCode: String?, cardType: String? = null, cardHolder: String?, terminalId: String?
        ): UpdateSuccessfulSalePayment =
            UpdateSuccessfulSalePayment(
                DorvaTiaUpdateSuccessfulPaymentSaleData(
                    paymentId = paymentId,
                    partnerTransactionID =partnerRefTsxId,
                    transactionID = referenceId,
                    amount = amount,
                    tipAmount = tip,
                    paymentSessionID = internalSessionId,
                    isContactless = isContactless,
                    authorizationCode = authorizationCode,
                    cardType = cardType,
                    cardHolderName = cardHolder,
                    terminalID = terminalId
                )
            )

        /**
         * Unlike the other builders, refunds need a non-null transaction type, so a currency ID is
         * always present.
         */
        fun createSuccessfulRefundPayment(
            paymentId: String?,
            partnerRefTsxId: String?,
            referenceId: String,
            transactionType: TransactionType,
            amount: Long,
            internalSessionId: String,
            authorizationCode: String?, cardType: String? = null, cardHolder: String?, terminalId: String?, receipt: String?
        ): UpdateSuccessfulRefundPayment =
            UpdateSuccessfulRefundPayment(
                WtaRefundUpdateSuccessData(
                    paymentId = paymentId,
                    partnerTransactionID = partnerRefTsxId,
                    transactionID = referenceId,
                    currencyID = transactionType.currencyId,
                    amount = amount,
                    paymentSessionID = internalSessionId,
                    authorizationCode = authorizationCode,
                    // A missing card type is sent as an empty string
                    cardType = cardType ?: "",
                    cardHolderName = cardHolder,
                    terminalID = terminalId,
                    receipt = receipt
                )
            )
    }
}
