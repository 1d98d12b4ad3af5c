package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains information about which dates are used for comparison in a trend summary.
 *
 * @property startDate The start date for the comparison period.
 * @property endDate The end date for the comparison period.
 */
@Serializable
data class TimeSalesGraphExtraInfoTrendPeriodDetailsResponse(
    @SerialName("start")
    val startDate: String,
    @SerialName("end")
    val endDate: String,
)
