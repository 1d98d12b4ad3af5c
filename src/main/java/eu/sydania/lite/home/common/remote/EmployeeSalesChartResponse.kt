/*
 * Serializable chart payload: float values keyed by string labels, Y-axis interval values, and
 * extra graph information.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class EmployeeSalesChartResponse(
    val data : Map<String,Float>,
    val graphYAxisIntervals: List<Float>,
    val extraInfo : EmployeeSalesGraphExtraInfoResponse
)
