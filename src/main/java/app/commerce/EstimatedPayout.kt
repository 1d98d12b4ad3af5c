/*
 * Estimated payout status with its fees; the raw date must be an ISO-8601 instant, or construction
 * throws.
 */
package app.commerce

import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimatedPayout(
    val estimatedPayoutDateRaw: String,
    val fees: Int
) : PayoutStatus() {
    /**
     * Parsed at construction into local time in TimeZones.cet.
     */
    val estimatedPayoutDate: LocalDateTime =
        Instant.parse(estimatedPayoutDateRaw).toLocalDateTime(TimeZones.cet)

    override fun toString(): String =
        "Estimated(estimatedPayoutDateRaw=$estimatedPayoutDateRaw, fees=$fees)"
}
