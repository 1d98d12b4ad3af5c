/*
 * Carries the admin insights sales charts, decoded from JSON with kotlinx.serialization.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Tag sales stay raw JsonElement items and default to null when the key is missing.
 */
@Serializable
data class AdminInsightsResponse(
    val timeSalesGraph: TimeSalesChartResponse,
    val employeesSalesGraph: EmployeeSalesChartResponse,
    val productsSalesGraph: ProductsSalesChartResponse,
    val tagsSalesGraph: List<JsonElement>? = null
)
