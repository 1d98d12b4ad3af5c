/*
 * Defines the messages sent out over a socket. Each subtype passes a fixed action name and a
 * shouldReportResponseEvent flag to the sealed base, and the update subtypes put their payload
 * under the JSON key "data". Ping and UpdateProcessingPayment pass false for the flag, and every
 * other update subtype passes true. All update subtypes share the action "updatePaymentSession",
 * so only the payload type tells them apart. The companion factories take mostly nullable inputs,
 * turn nullable strings into empty ones and transaction types into their codes, then wrap the
 * resulting payload in its subtype.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import app.commerce.TransactionType2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util2.TimeUtils

@Serializable
sealed class WtaSocketOutgoingMessage(
    val action: String,
    val shouldReportResponseEvent: Boolean = false
) {
    /**
     * The default timestampUTC is computed again on every construction, so a Ping built without an
     * argument carries the time it was created.
     */
    @Serializable
    data class Ping(val timestampUTC: String = TimeUtils.nowUtcString()) : WtaSocketOutgoingMessage("ping", false)

    /**
     * This is the only update subtype that passes false for shouldReportResponseEvent, even though
     * it shares the action name with the others.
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
         * A null transactionType yields a null trxType rather than some default code, and amount
         * and internalSessionId pass through unchanged even when null.
         */
        fun createAbortedPayment(
            paymentId: String,
            transactionType: TransactionType2?,
            amount: Long?,
            internalSessionId: String?
        ): UpdateAbortedPayment =
            UpdateAbortedPayment(
                WtaAbortedTransactionData(
                    paymentId = paymentId,
                    trxType = transactionType?.code(),
                    amount = amount,
                    internalSessionId = internalSessionId
                )
            )

        /**
         * A null message is sent as an empty string, so message = null gives message "". The
         * acquirer and card fields default to null and stay null unless given.
         */
        fun createFailedPayment(
            paymentId: String,
            message: String?,
            transactionType: TransactionType2?,
            amount: Long?,
            internalSessionId: String?,
            acquirerTransactionId: String? = null,
            authorizationCode: String? = null,
            acquirerErrorCode: String? = null,
            cardNumber: String? = null,
            cardType: String? = null,
        ): UpdateFailedPayment =
            UpdateFailedPayment(
                WtaTransctionUpdateFailedData(
                    paymentId = paymentId,
                    message = message.orEmpty(),
                    amount = amount,
                    trxType = transactionType?.code(),
                    internalSessionId = internalSessionId,
                    acquirerTransactionId = acquirerTransactionId,
                    authorizationCode = authorizationCode,
                    acquirerErrorCode = acquirerErrorCode,
                    cardNumber = cardNumber,
                    cardType = cardType
                )
            )

        /**
         * Here paymentId may be null and becomes "", but internalSessionId must be non-null,
         * unlike in the aborted and failed factories.
         */
        fun createProcessingPayment(
            paymentId: String?,
            transactionType: TransactionType2?,
            amount: Long?,
            internalSessionId: String
        ): UpdateProcessingPayment =
            UpdateProcessingPayment(
                WtaTransactionProcessingData(
                    paymentId = paymentId.orEmpty(),
                    trxType = transactionType?.code(),
                    amount = amount,
                    internalSessionId = internalSessionId
                )
            )

        /**
         * Unlike the aborted and failed factories, this one requires amount and tip as non-null
         * Long values. A null partnerRefTsxId becomes "", and possibleDuplicate stays false unless
         * the caller sets it.
         */
        fun createSuccessfulSalePayment(
            paymentId: String,
            partnerRefTsxId: String?,
            referenceId: String,
            amount: Long,
            tip: Long,
            internalSessionId: String,
            possibleDuplicate: Boolean = false,
            authorizationCode: String? = null, acquirerErrorCode: String? = null, cardNumber: String? = null, cardType: String? = null
        ): UpdateSuccessfulSalePayment =
            UpdateSuccessfulSalePayment(
                DorvaTiaUpdateSuccessfulPaymentSaleData(
                    paymentId = paymentId,
                    partnerRefTsxId = partnerRefTsxId.orEmpty(),
                    referenceId = referenceId,
                    amount = amount,
                    tip = tip,
                    internalSessionId = internalSessionId,
                    possibleDuplicate = possibleDuplicate,
                    authorizationCode = authorizationCode,
                    acquirerErrorCode = acquirerErrorCode,
                    cardNumber = cardNumber,
                    cardType = cardType
                )
            )

        /**
         * transactionType is non-null here, so trxType always holds a code. acquirerTransactionId
         * defaults to "" rather than null, and a null paymentId or partnerRefTsxId is sent as "".
         */
        fun createSuccessfulRefundPayment(
            paymentId: String?,
            partnerRefTsxId: String?,
            referenceId: String,
            transactionType: TransactionType2,
            amount: Long,
            internalSessionId: String,
            acquirerTransactionId: String = "", authorizationCode: String? = null, acquirerErrorCode: String? = null, cardNumber: String? = null, cardType: String? = null
        ): UpdateSuccessfulRefundPayment =
            UpdateSuccessfulRefundPayment(
                WtaRefundUpdateSuccessData(
                    paymentId = paymentId.orEmpty(),
                    partnerRefTsxId = partnerRefTsxId.orEmpty(),
                    referenceId = referenceId,
                    trxType = transactionType.code(),
                    amount = amount,
                    internalSessionId = internalSessionId,
                    acquirerTransactionId = acquirerTransactionId,
                    authorizationCode = authorizationCode,
                    acquirerErrorCode = acquirerErrorCode,
                    // A missing card type is sent as an empty string
                    cardType = cardType ?: "",
                    cardNumber = cardNumber
                )
            )
    }
}
