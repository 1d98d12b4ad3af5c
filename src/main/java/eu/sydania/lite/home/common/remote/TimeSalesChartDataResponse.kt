/*
 * Decodes one time-sales chart point: a Float value with "start" and "end" dates kept as plain
 * strings.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeSalesChartDataResponse(
    val value: Float,
    @SerialName("start")
    val startDate: String,
    @SerialName("end")
    val endDate: String
)
