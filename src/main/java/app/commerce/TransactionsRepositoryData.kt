/*
 * Bundles the load state, optional transactions, totals per date, paging flag and error flag.
 */
package app.commerce

import kotlinx.datetime.LocalDate

data class TransactionsRepositoryData(
    val loading: LoadState,
    val transactions: List<Transaction>?,
    val totals: Map<LocalDate, Long>,
    val hasNextPage: Boolean,
    val error: Boolean
)
