/*
 * Serializable payout estimate holding fees and payout date; both fields are required.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class TransactionEstimatedPayoutDetails(val fees: Float, val payoutDate: String)
