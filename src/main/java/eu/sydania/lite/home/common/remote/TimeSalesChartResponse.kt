/*
 * Decodes a time-sales chart: lists of data points read from the JSON key "dataV2" and grouped by
 * string key, plus extra info.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeSalesChartResponse(
    @SerialName("dataV2")
    val data: Map<String, List<TimeSalesChartDataResponse>>,
    val extraInfo: TimeSalesGraphExtraInfoResponse
)
