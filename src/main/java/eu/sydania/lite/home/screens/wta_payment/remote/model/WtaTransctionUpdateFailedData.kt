/*
 * Serializable record of a failed payment update, where the JSON key "refusalCode" is read into
 * acquirerErrorCode. toMap flattens it into a map with snake_case keys, passing each optional
 * value through orNA.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import app.support.orNA
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment2.PaymentStatus

@Serializable
data class WtaTransctionUpdateFailedData(
    val paymentId: String,
    val message: String,
    val amount: Long? =null,
    val trxType: String?,
    val internalSessionId: String?=null,
    val acquirerTransactionId: String?=null,
    val authorizationCode: String?=null,
    @SerialName("refusalCode") val acquirerErrorCode: String?=null,
    val cardNumber: String?,
    val cardType: String?,
) : BaseTransactionModel() {

    /**
     * Set in the body, not the constructor, so every instance reports failed whatever the input
     * holds.
     */
    val status: PaymentStatus = PaymentStatus.failed

    override fun toMap() = mapOf(
        "payment_id" to paymentId,
        "trx_status" to status.name,
        "trx_result" to "fail",
        "trx_type" to trxType.orNA(),
        "trx_amount_cents" to amount?.toString().orNA(),
        "internal_session_id" to internalSessionId.orNA(),
        "trx_auth_code" to authorizationCode.orNA(),
        "trx_acquirer_id" to acquirerTransactionId.orNA(),
        "acquirer_error_code" to acquirerErrorCode.orNA(),
        "trx_card_number" to cardNumber.orNA(),
        "trx_card_type" to cardType.orNA(),
    )
}
