/*
 * Models a payment record decoded with kotlinx.serialization, mapping the JSON key "_id" onto id.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import eu.sydania.lite.home.common.remote.TransactionTypeDto

/**
 * Properties without defaults, such as amount, tip and discount, must appear in the JSON or
 * decoding fails, while debug, disableTip, extraAuthentication, originalSaleId and partnerData
 * fall back to false or null when absent.
 */
@Serializable
data class DorvaTiaInitiatePaymentData(
    @SerialName("_id") val id: String,
    val debug: Boolean = false,
    val amount: Long,
    val businessId: String,
    val connectionId: String,
    val createdAt: String,
    val currency: String,
    val description: String,
    val deviceId: String,
    val discount: Long,
    val status: String,
    val originalSaleId: String? = null,
    val tip: Long,
    val transactionType: TransactionTypeDto,
    val updatedAt: String,
    val disableTip: Boolean = false,
    val extraAuthentication: Boolean = false,
    val partnerData: Map<String, String>? = null
) {
    /** The dashboard's payment id ("_id"); it also serves as the internal session id. */
    val paymentId: String get() = id
}
