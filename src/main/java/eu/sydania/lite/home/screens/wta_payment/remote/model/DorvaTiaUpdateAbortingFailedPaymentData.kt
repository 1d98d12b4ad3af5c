/*
 * Describes a payment whose abort failed, as a serializable update record. toMap flattens it into
 * string pairs with a fixed status and result. Equality, hashing and text form use only the four
 * constructor fields.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.Serializable
import payment2.PaymentStatus
import app.support.orNA

@Serializable
class DorvaTiaUpdateAbortingFailedPaymentData(
    val paymentId: String,
    val amount: Long?,
    val trxType: String? = null,
    val internalSessionId: String? = null,
) : BaseTransactionModel() {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString; every instance
     * holds the same value anyway.
     */
    val status = PaymentStatus.failedAborting

    /**
     * Nullable fields go through orNA. The amount is turned into text first, so 1250 gives "1250"
     * while null reaches orNA.
     */
    override fun toMap(): Map<String, String> {
        return mapOf(
            "payment_id" to paymentId,

            "trx_status" to status.name,
            "trx_result" to "abort_failed",

            "trx_type" to trxType.orNA(),
            "trx_amount_cents" to amount?.toString().orNA(),
            "internal_session_id" to internalSessionId.orNA(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorvaTiaUpdateAbortingFailedPaymentData) return false

        if (paymentId != other.paymentId) return false
        if (amount != other.amount) return false
        if (trxType != other.trxType) return false
        if (internalSessionId != other.internalSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        // A null field adds 0, so a null amount and an amount whose hash is 0 mix in the same way.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (trxType?.hashCode() ?: 0)
        result = 31 * result + (internalSessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DorvaTiaUpdateAbortingFailedPaymentData(paymentId=$paymentId, amount=$amount, trxType=$trxType, internalSessionId=$internalSessionId)"
    }
}
