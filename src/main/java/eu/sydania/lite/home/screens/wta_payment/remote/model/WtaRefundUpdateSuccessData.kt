/*
 * Holds a successful refund update decoded with kotlinx.serialization and flattens it into a
 * string map through toMap. The status is fixed to successful for every instance, not read from
 * input.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment2.PaymentStatus
import app.support.orNA

/**
 * The serialized key refusalCode fills acquirerErrorCode.
 */
@Serializable
data class WtaRefundUpdateSuccessData(
    val paymentId: String,
    val partnerRefTsxId: String,
    val referenceId: String,
    val trxType: String,
    val amount: Long,
    val internalSessionId: String,
    val acquirerTransactionId: String = "",
    val authorizationCode: String? = null,
    @SerialName("refusalCode")
    val acquirerErrorCode: String? = null,
    val cardNumber: String?,
    val cardType: String?
) : BaseTransactionModel() {
    /**
     * Because this is fixed, trx_status always carries the successful name next to the hard-coded
     * success result.
     */
    val status: PaymentStatus = PaymentStatus.successful

    /**
     * The amount goes in as its decimal string, so 1250 becomes "1250". paymentId,
     * partnerRefTsxId, trxType and referenceId go in unchanged; every other value passes through
     * orNA first.
     */
    override fun toMap(): Map<String, String> {
        return mapOf(
            "payment_id" to paymentId,
            "trx_status" to status.name,
            "trx_result" to "success",
            "trx_processor_id" to partnerRefTsxId,
            "trx_type" to trxType,
            "trx_amount_cents" to amount.toString(),
            "internal_session_id" to internalSessionId.orNA(),
            "trx_auth_code" to authorizationCode.orNA(),
            "trx_acquirer_id" to acquirerTransactionId.orNA(),
            "acquirer_error_code" to acquirerErrorCode.orNA(),
            "trx_card_number" to cardNumber.orNA(),
            "trx_card_type" to cardType.orNA(),
            "trx_reference_id" to referenceId,
        )
    }
}
