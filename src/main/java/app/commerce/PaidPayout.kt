/*
 * Completed payout status with its settlement number, acquirer name and raw payout instant.
 */
package app.commerce

import eu.sydania.lite.common.core.TimeZones
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaidPayout(
    val settlementNumber: String,
    val acquirerName: String,
    val payoutDateRaw: String
) : PayoutStatus() {
    /**
     * Parcelize writes only constructor properties, so this date is parsed again after
     * unparcelling; a malformed raw string throws.
     */
    val payoutDate: LocalDateTime = Instant.parse(payoutDateRaw).toLocalDateTime(TimeZones.cet)

    override fun toString(): String =
        "Paid(settlementNumber=$settlementNumber, acquirerName=$acquirerName, payoutDateRaw=$payoutDateRaw)"
}
