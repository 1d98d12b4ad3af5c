/*
 * Serializable refund result tying original and refund transaction ids to status, amount and
 * currency.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class OnlineRefundResponseDto(
    val originalTransactionId: String,
    val refundTransactionId: String,
    val status: String,
    val requestedAmount: Double,
    val currency: String,
)
