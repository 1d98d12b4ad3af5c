/*
 * Holds one shift's sales totals, counts and breakdowns as decoded by kotlinx.serialization, with
 * the user and tag groups in nested serializable types.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys _id, startUTC and endUTC map to the renamed properties; a missing id, list or isAutoClosed
 * becomes null, empty or false.
 */
@Serializable
data class ShiftDto(
    @SerialName("_id")
    val id: String? = null,
    @SerialName("startUTC")
    val startTimeUTC: String,
    @SerialName("endUTC")
    val endTimeUTC: String,
    val totalIncVat: Double,
    val totalSalesIncVat: Double,
    val totalRefundsIncVat: Double,
    val numberOfSales: Int,
    val numberOfRefunds: Int,
    val totalTips: Double,
    val averageSaleAmount: Double,
    val cardTypeBreakdown: List<ZenneMexKeyValue> = emptyList(),
    val deviceBreakdown: List<ZenneMexKeyValue> = emptyList(),
    val user: ShiftUser,
    val tagBreakdown: List<ShiftTagWrapper> = emptyList(),
    val isAutoClosed: Boolean = false
)
