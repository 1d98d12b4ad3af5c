/*
 * Serializable payout details; each of the three fields may be absent and defaults to null.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class TransactionPayoutDetails(
    val settlementNumber: String? = null,
    val batchId: String? = null,
    val payoutDate: String? = null
)
