package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

/**
 * Holds information about the total income trend.
 *
 * @property lastPeriod Information about which dates are included in the comparison
 * @property percentage Percentage change of total income compared to the earlier period, if any.
 */
@Serializable
data class TimeSalesGraphExtraInfoTrendDetailsResponse(
    val lastPeriod: TimeSalesGraphExtraInfoTrendPeriodDetailsResponse,
    val percentage: Float? = null
)
