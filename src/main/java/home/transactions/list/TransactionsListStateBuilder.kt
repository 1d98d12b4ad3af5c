/*
 * Builds the list screen's state from user details and repository data. Transactions are grouped
 * by business day, each day is sorted oldest first and the days newest first, and the result is
 * flattened so that each day header is followed by its rows. The loading, paging and error flags
 * are copied into the view model's current state.
 */
package home.transactions.list

import app.commerce.TransactionsRepositoryData
import app.datastore.fromBackendString
import app.datastore.isAdmin
import app.util2.TimeUtils.orFalse
import eu.sydania.lite.common.data.domain.UserDetails
import home.transactions.list.model.DateGroup
import transactions.DateTitle
import transactions.TransactionItem
import transactions.TransactionsListViewState
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus

internal class TransactionsListStateBuilder(
    private val owner: TransactionsListViewModel,
) {
    operator fun invoke(
        userDetails: UserDetails,
        transactionsData: TransactionsRepositoryData,
    ): TransactionsListViewState {
        val data = transactionsData
        // A null transaction list gives null items, while an empty one gives an empty list.
        val transactions = data.transactions?.groupBy {
            val dateTime = it.transactionTime

            // Transactions made before the configured end of day belong to the previous business day
            val endOfDayHour = userDetails.saleSettings.endOfDayHour
            val endOfDayMinute = userDetails.saleSettings.endOfDayMinute
            // Example: with the end of day at 04:30, a 03:15 sale on the 10th counts for the 9th,
            // and a 04:30 sale stays on the 10th.
            if (dateTime.hour < endOfDayHour ||
                dateTime.hour == endOfDayHour && dateTime.minute < endOfDayMinute
            ) {
                dateTime.date.minus(1, DateTimeUnit.DAY)
            } else {
                dateTime.date
            }
        }
            ?.mapValues { it.value.sortedBy { it.transactionTime } }
            ?.mapValues { DateGroup(it.value) }
            ?.toList()
            ?.sortedByDescending { it.first }

        // The copy arguments are positional, so their order must follow the state's constructor.
        return owner.currentState().copy(
            data.loading,
            data.hasNextPage,
            data.error,
            transactions?.let { groups ->
                buildList {
                    groups.forEach {
                        val date = it.first
                        val dateSummary = when {
                            // A role that does not parse yields null, which orFalse treats as
                            // non-admin, so that user sees no day totals when the view is limited.
                            userDetails.saleSettings.limitEmployeeTransactionView &&
                                !userDetails.role.fromBackendString()?.isAdmin.orFalse() -> {
                                null
                            }

                            else -> data.totals[date]
                        }
                        add(
                            DateTitle(
                                date,
                                dateSummary
                            )
                        )
                        it.second.transactions.apply {
                            forEachIndexed { idx, transaction ->
                                add(
                                    TransactionItem(
                                        transaction,
                                        idx == size - 1
                                    )
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}
