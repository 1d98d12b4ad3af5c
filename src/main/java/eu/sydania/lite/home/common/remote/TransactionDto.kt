/*
 * Describes one transaction as it is read from or written to JSON with kotlinx.serialization. It
 * only holds decoded values. Amounts, coordinates and the transaction time stay as the strings
 * received and are not parsed here. Nested records such as payout details, refunds, tags and cart
 * items are their own serializable types.
 */
package eu.sydania.lite.home.common.remote

import app.commerce.Processor
import app.commerce.TransactionChannel
import app.realtime.CardType2
import app.realtime.PaymentType
import app.realtime.SyncStatus
import app.realtime.TransactionSubtype
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties that have a default may be missing from the input: a missing nullable field becomes
 * null, a missing flag becomes false, and a missing processorName gives Processor.Other. Fields
 * with no default, such as _id, businessId, amount and status, must be present or decoding fails.
 * Several JSON keys differ from the property names; for example, description fills note.
 */
@Serializable
data class TransactionDto(
    @SerialName("_id")
    val id: String,
    @SerialName("phosTransactionToken")
    val externalId: String? = null,
    val processorTransactionId: String? = null,
    val businessId: String,
    val userId: String? = null,
    val acquirerTransactionId: String? = null,
    val authorizationId: String? = null,
    val transactionType: TransactionTypeDto,
    @SerialName("processorName")
    val processor: Processor = Processor.Other,
    val paymentType: PaymentType,
    val amount: String,
    val discount: String? = null,
    val tip: String? = null,
    val payoutDetails: TransactionPayoutDetails? = null,
    @SerialName("estimations")
    val payoutEstimation: TransactionEstimatedPayoutDetails? = null,
    val transactionTimeUTC: String,
    val cardNumber: String? = null,
    val cardType: CardType2? = null,
    val status: String,
    val tags: List<TransactionTagValue>? = null,
    val items: List<CartItemDto>? = null,
    @SerialName("description")
    val note: String? = null,
    val refundedAmount: String? = null,
    @SerialName("refundsReducted")
    val refunds: List<TransactionRefundDetails>? = null,
    val originalTransactionId: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    @SerialName("deviceDetails")
    val deviceDetailsDto: TransactionDeviceDetailsDto? = null,
    val partnerReferenceId: String? = null,
    val isPaxAutoVoid: Boolean = false,
    val isYazaraAutoVoid: Boolean = false,
    val transactionSubtype: TransactionSubtype? = null,
    val isDeposit: Boolean = false,
    val tempUniqueId: String? = null,
    val partnerData: Map<String, String>? = null,
    val syncStatus: SyncStatus? = null,
    val isAwaitingFinalStatus: Boolean = false,
    val authorizationCode: String? = null,
    val transactionChannel: TransactionChannel? = null,
    val responseCode: String? = null
)
