/*
 * Serializable holder for a string-to-integer map, a list of integer y-axis intervals and a nested
 * extra-info object.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ProductsSalesChartResponse(
    val data: Map<String, Int>,
    val graphYAxisIntervals: List<Int>,
    val extraInfo: ProductsSalesGraphExtraInfoResponse
)
