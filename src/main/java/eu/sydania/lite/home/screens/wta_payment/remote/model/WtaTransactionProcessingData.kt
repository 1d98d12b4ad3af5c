package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.Serializable
import payment2.PaymentStatus

/**
 * Only paymentId and internalSessionId are required; a missing trxType or amount decodes as null.
 */
@Serializable
data class WtaTransactionProcessingData(
    val paymentId: String,
    val trxType: String? = null,
    val amount: Long? = null,
    val internalSessionId: String
) : BaseTransactionModel() {
    // Serialized, but kept out of equals, hashCode and toString
    val status: PaymentStatus = PaymentStatus.processing
}
