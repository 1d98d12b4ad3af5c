/*
 * Chart payload with string-keyed float values, float y-axis intervals and an extra-info object.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class TagSalesChartResponse(
    val data: Map<String, Float>,
    val graphYAxisIntervals: List<Float>,
    val extraInfo: TagSalesGraphExtraInfoResponse,
)
