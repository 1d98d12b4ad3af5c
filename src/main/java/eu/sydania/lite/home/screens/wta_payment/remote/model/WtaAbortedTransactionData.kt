/*
 * Records an aborted payment whose status is always aborted, and flattens it into a string map by
 * overriding toMap from BaseTransactionModel.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import app.support.orNA
import payment2.PaymentStatus

import kotlinx.serialization.Serializable

@Serializable
data class WtaAbortedTransactionData(
    val paymentId: String,
    val trxType: String? = null,
    val amount: Long? = null,
    val internalSessionId: String? = null
) : BaseTransactionModel() {
    // Serialized, but left out of equals, hashCode and toString
    val status: PaymentStatus = PaymentStatus.aborted

    /**
     * Builds six entries in a fixed key order. trx_status takes the enum name of the fixed aborted
     * status. Amount is turned into text before orNA, so 1250 becomes "1250", while a null amount
     * goes through orNA like the other optional fields.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            Pair(
                "payment_id",
                paymentId
            ),
            Pair(
                "trx_status",
                status.name
            ),
            Pair(
                "trx_result",
                "aborted"
            ),
            Pair(
                "trx_type",
                trxType.orNA()
            ),
            Pair(
                "trx_amount_cents",
                amount?.toString().orNA()
            ),
            Pair(
                "internal_session_id",
                internalSessionId.orNA()
            )
        )
    }
}
