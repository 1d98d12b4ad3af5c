/*
 * Describes a successful charge that is deserialized with kotlinx.serialization and flattened by
 * toMap into string pairs, with the status fixed to successful.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import app.commerce.TransactionType2
import app.support.orNA
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment2.PaymentStatus

/**
 * possibleDuplicate, authorizationCode and acquirerErrorCode have defaults and may be absent from
 * input, while cardNumber and cardType have none and must be present, even as null; input field
 * refusalCode fills acquirerErrorCode.
 */
@Serializable
data class DorvaTiaUpdateSuccessfulPaymentSaleData(
    val paymentId: String,
    val partnerRefTsxId: String,
    val referenceId: String,
    val amount: Long,
    val tip: Long,
    val internalSessionId: String,
    val possibleDuplicate: Boolean = false,
    val authorizationCode: String? = null,
    @SerialName("refusalCode") val acquirerErrorCode: String? = null,
    val cardNumber: String?,
    val cardType: String?,
) : BaseTransactionModel() {
    // Not part of the constructor, so it is left out of equals, hashCode and toString.
    val status: PaymentStatus = PaymentStatus.successful

    override fun toMap(): Map<String, String> {
        // Amounts become plain decimal strings under the cents keys (amount 1250 gives "1250"),
        // trx_type is always the Charge code, and nullable fields pass through orNA().
        return mapOf(
            "payment_id" to paymentId,
            "trx_status" to status.name,
            "trx_result" to "success",
            "trx_processor_id" to partnerRefTsxId,
            "trx_type" to TransactionType2.Charge.code(),
            "trx_amount_cents" to amount.toString(),
            "trx_tips_cents" to tip.toString(),
            "internal_session_id" to internalSessionId,
            "trx_auth_code" to authorizationCode.orNA(),
            "acquirer_error_code" to acquirerErrorCode.orNA(),
            "trx_card_number" to cardNumber.orNA(),
            "trx_card_type" to cardType.orNA(),
            "is_duplicate" to possibleDuplicate.toString(),
            "trx_reference_id" to referenceId,
        )
    }
}
