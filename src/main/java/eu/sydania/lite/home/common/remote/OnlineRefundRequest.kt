/*
 * Serializable pair of refund amount and currency, encoded by kotlinx.serialization.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class OnlineRefundRequest(
    val amount: Double,
    val currency: String,
)
