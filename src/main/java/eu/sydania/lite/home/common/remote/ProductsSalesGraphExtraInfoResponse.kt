/*
 * Serializable holder for a single integer itemsSold value, used as ProductsSalesChartResponse's
 * extraInfo.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ProductsSalesGraphExtraInfoResponse(
    val itemsSold: Int
)
