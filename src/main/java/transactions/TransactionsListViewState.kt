/*
 * Transactions screen state: load state, paging flag, error flag and a nullable row list.
 */
package transactions

import app.commerce.LoadState
import app.state.ViewState

data class TransactionsListViewState(
    val loading: LoadState,
    val hasNextPage: Boolean,
    val error: Boolean,
    val transactions: List<ListItem>?
) : ViewState
