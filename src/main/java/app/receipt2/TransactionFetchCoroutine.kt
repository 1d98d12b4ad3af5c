/*
 * Runs one transaction-page fetch for a TransactionRepository after an optional delay, reading and
 * writing that owner's paging fields, cached items, totals and stateFlow directly. The request
 * depends on the user's role. The fetched page is merged into the owner's items, and daily totals
 * are parsed into dates and hundredths. Success and failure both end by clearing the owner's
 * isLoading flag.
 */
package app.receipt2

import app.commerce.LoadState as LoadingState
import app.commerce.TransactionsRepositoryData
import logging.Logger2
import eu.sydania.lite.common.data.domain.Role
import eu.sydania.lite.home.common.remote.TransactionsWrapperDto
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate

class TransactionFetchCoroutine(
    private val delay: Long,
    private val coroutineOwner: TransactionRepository,
) {

    /**
     * Suspends for the configured number of milliseconds before anything is read.
     */
    suspend fun run() {
        delay(delay)

        try {
            val userDetails = coroutineOwner.settingsStore.getUserDetails()
            val dto: TransactionsWrapperDto = when (userDetails.role) {
                Role.User -> coroutineOwner.paymentService.getUserTransactions(
                    userDetails.userId,
                    userDetails.businessId,
                    coroutineOwner.nextPageToken,
                )

                Role.Admin, Role.Owner -> coroutineOwner.paymentService.getBusinessTransactions(
                    userDetails.userId,
                    userDetails.businessId,
                    coroutineOwner.nextPageToken,
                )

                // These roles end the fetch with a warning and only clear the loading state.
                Role.CUSTOMER_SERVICE, Role.FINANCE, Role.OPERATION -> {
                    Logger2.warn("user role not supported")
                    coroutineOwner.stateFlow.tryEmit(
                        coroutineOwner.stateFlow.value.copy(loading = LoadingState.None),
                    )
                    coroutineOwner.isLoading = false
                    // Returning here skips the final isLoading reset, so the flag is cleared just
                    // above.
                    return
                }

                // error throws an IllegalStateException, which the catch below turns into the
                // error state.
                Role.UNRECOGNIZED -> error("Unknown role: ${userDetails.role}")
            }

            // When hasMorePages is true, the page replaces the items. Otherwise the new
            // transactions go in front, and distinctBy keeps the first copy of each id, so the
            // freshly fetched version wins.
            coroutineOwner.items = if (coroutineOwner.hasMorePages) {
                dto.transactions.map { transactionDto ->
                    TransactionRepository.toTransaction(transactionDto)
                }
            } else {
                (
                    dto.transactions.map { transactionDto ->
                        TransactionRepository.toTransaction(transactionDto)
                    } + coroutineOwner.items
                    ).distinctBy {
                    it.id
                }
            }

            // Keys are "year-month-day" dates, values are decimal amounts.
            val transactionTotals: List<Pair<LocalDate, Long>> = dto.totals.map {
                // Each key must split into three numeric parts; a shorter or non-numeric key
                // throws, and the catch turns that into the error state. A value of "12.5" becomes
                // 1250.
                val dateStr = it.key.split("-")
                val year = dateStr[0].toInt()
                val month = dateStr[1].toInt()
                val day = dateStr[2].toInt()
                val localDate = LocalDate(year, month, day)
                val value = (it.value.toDouble() * 100).roundToLong()
                Pair(localDate, value)
            }

            // New totals are appended to the existing list without merging by date.
            coroutineOwner.totals = coroutineOwner.totals + transactionTotals

            coroutineOwner.nextPageToken = dto.nextPageToken
            coroutineOwner.stateFlow.tryEmit(
                TransactionsRepositoryData(
                    loading = LoadingState.None,
                    transactions = coroutineOwner.items,
                    totals = coroutineOwner.totals,
                    hasNextPage = coroutineOwner.nextPageToken != null,
                    error = false,
                ),
            )
            // Cleared only after success, so a failed fetch keeps the replace behaviour for the
            // next attempt.
            coroutineOwner.hasMorePages = false
            coroutineOwner.lastUpdatedTime = Clock.System.now()
        } catch (e: Exception) {
            Logger2.error("Error fetching transactions", throwable = e)
            coroutineOwner.analytics.track(
                "error_fetching_transactions",
                "non_fatal_exception_message" to e.message.orEmpty().take(100),
            )
            val previousState = coroutineOwner.stateFlow.value
            coroutineOwner.stateFlow.tryEmit(
                previousState.copy(
                    loading = LoadingState.None,
                    transactions = if (coroutineOwner.hasMorePages) {
                        null
                    } else {
                        coroutineOwner.items
                    },
                    hasNextPage = !coroutineOwner.hasMorePages && coroutineOwner.nextPageToken != null,
                    error = true,
                ),
            )
        }
        coroutineOwner.isLoading = false
    }
}
