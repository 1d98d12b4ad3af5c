/*
 * Deserializes a response carrying one Float total of pending payout.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class GetTotalPendingPayoutResponseDto(
    val totalPendingPayout: Float,
)
