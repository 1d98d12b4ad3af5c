/*
 * A Parcelable summary of one shift. It holds money totals as Long, sale and refund counts, four
 * breakdown trees, and UTC start and end strings that the class body converts to local times.
 */
package app.event

import android.os.Parcelable
import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftInfo(
    val id: String,
    val businessName: String,
    val startTimeUtc: String,
    val endTimeUtc: String,
    val totalIncVat: Long,
    val totalSalesIncVat: Long,
    val totalRefundsIncVat: Long,
    val tipsBreakdown: ShiftInfoBreakdownItem,
    val numberOfSales: Int,
    val numberOfRefunds: Int,
    val averageSaleAmount: Long,
    val cardTypeBreakdown: ShiftInfoBreakdownItem,
    val deviceBreakdown: ShiftInfoBreakdownItem,
    val tagsBreakdown: ShiftInfoBreakdownItem,
    val email: String,
    val isAutoClosed: Boolean
) : Parcelable {
    /**
     * Parsed eagerly from the ISO-8601 string, so a malformed value throws during construction. As
     * a body property it is not written by Parcelize, so it is recomputed whenever an instance is
     * rebuilt from a Parcel.
     */
    val startTime = Instant.parse(startTimeUtc).toLocalDateTime(TimeZones.cet)
    val endTime = Instant.parse(endTimeUtc).toLocalDateTime(TimeZones.cet)
}
