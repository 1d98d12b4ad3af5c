/*
 * Dated list header with an optional cents total, keyed by the date's hash.
 */
package transactions

import kotlinx.datetime.LocalDate

data class DateTitle(
    val date: LocalDate,
    val totalCents: Long?
) : ListItem() {
    private val dateHash = this.date.hashCode().toLong()

    override fun key() = dateHash
}
