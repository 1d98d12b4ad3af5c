/*
 * Registered payout status holding only its estimated payout instant, converted to TimeZones.cet
 * local time.
 */
package app.commerce

import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisteredPayout(
    val estimatedPayoutDateRaw: String
) : PayoutStatus() {
    val estimatedPayoutDate: LocalDateTime =
        Instant.parse(estimatedPayoutDateRaw).toLocalDateTime(TimeZones.cet)

    /**
     * The text shows only the raw string, not the derived date, and uses the short name
     * Registered.
     */
    override fun toString(): String = "Registered(estimatedPayoutDateRaw=$estimatedPayoutDateRaw)"
}
