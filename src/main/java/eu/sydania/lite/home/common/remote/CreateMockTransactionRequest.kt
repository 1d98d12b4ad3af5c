/*
 * Holds the request body for creating a mock card transaction, serialized with
 * kotlinx.serialization; the transaction type is written under the JSON key transactionType.
 */
package eu.sydania.lite.home.common.remote

import eu.sydania.lite.home.common.remote.TransactionTypeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unless the caller says otherwise, the card is taken to be a domestic VISA.
 */
@Serializable
data class CreateMockTransactionRequest(
    @SerialName("transactionType") val transactionTypeDto: TransactionTypeDto,
    val amount: Double,
    val transactionTime: String,
    val status: String,
    val responseCode: String? = null,
    val additionalData: String,
    val businessId: String,
    val cardNumber: String,
    val isDomesticCard: Boolean = true,
    val cardType: String = "VISA",
    val acquirerTransactionId: String? = null,
    val authorizationCode: String? = null,
    val transactionSubtype: String? = null,
)
