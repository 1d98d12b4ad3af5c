/*
 * Holds the outcome of one internal transaction as an immutable record that kotlinx.serialization
 * can encode and decode. It carries identifiers, processor and acquirer details, card and amount
 * data, receipt breakdowns, a sync flag and an optional parent-order link.
 */
package eu.sydania.lite.common.domain

import kotlinx.serialization.Serializable

/**
 * With default Json settings, parameters that have defaults may be missing from decoded input.
 * Parameters without defaults must be present, even nullable ones like cardNumber. VatHolder,
 * ReceiptItem and ReceiptTag must also be serializable.
 */
@Serializable
data class InternalTransactionResult(
    val businessId: String,
    val userId: String,
    val flow: String,
    val referenceId: String,
    val status: String,
    val isDuplicate: Boolean,
    val responseCode: String,
    val authorizationCode: String,
    val partnerReferenceId: String? = null,

    val acquirerTransactionId: String?,
    val processorTransactionId: String? = null,
    val processorName: String,
    val acquirerName: String = "",
    val internalSessionId: String,

    val transactionType: String,
    val transactionSubtype: String? = null,
    val cardNumber: String?,
    val cardType: String,
    val amount: Long?,
    val tip: Long?,
    val discount: Long?,
    val deviceLocalTime: String,

    val description: String?,
    val originalTransactionId: String?,
    val paymentSessionId: String?,
    val partnerData: Map<String, String>?,
    val vatBreakdown: List<VatHolder>? = null,
    val items: List<ReceiptItem>? = null,
    val tags: List<ReceiptTag>?,

    val synced: Boolean = false,
    val totalVat: Double,

    // Parent order linkage
    val orderId: String? = null,
    val orderTotalAmount: Long? = null,
)
