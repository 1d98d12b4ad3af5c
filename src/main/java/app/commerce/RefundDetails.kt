/*
 * Parcelable refund record holding its transaction id, amount, RefundType and UTC timestamp
 * string.
 */
package app.commerce

import android.os.Parcelable
import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundDetails(
    val transactionId: String,
    val amount: Long,
    val type: RefundType,
    val transactionTimeUTC: String
) : Parcelable {
    /**
     * Parsed at construction into TimeZones.cet local time, so a malformed timestamp throws.
     */
    val transactionTime: LocalDateTime = Instant.parse(transactionTimeUTC).toLocalDateTime(TimeZones.cet)
}
