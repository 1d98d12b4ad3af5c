/*
 * Drives the transactions list. Its state stream recombines user details and repository data
 * through the state builder whenever either source emits, and handleAction turns the fragment's
 * actions into navigation, analytics or page loads. The repository is reset in init, which runs
 * before transactionsFlow is taken from it.
 */
package home.transactions.list

import androidx.lifecycle.viewModelScope
import app.action.ActionEvent
import analytics.logEvent
import app.commerce.LoadState
import app.datastore.UserRepository
import app.receipt2.AnalyticsLogger as HomeAnalytics
import app.commerce.Payment
import app.receipt2.TransactionRepository
import app.remoteconfig.RemoteConfigManager as AppNavigator
import app.state.BaseViewModel
import home.transactions.list.model.ClickedFab
import transactions.ClickedTransaction
import home.transactions.list.model.EscapeAction
import home.transactions.list.model.NoKeyboard
import transactions.TransactionsListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TransactionsListViewModel(
    private val transactionsRepository: TransactionRepository,
    private val navigator: AppNavigator,
    private val homeAnalytics: HomeAnalytics,
    private val userDetailsStore: UserRepository,
) : BaseViewModel<TransactionsListViewState>(
    TransactionsListViewState(LoadState.FirstPage, false, false, null)
) {

    init {
        TransactionRepository.reset(transactionsRepository)
    }

    /**
     * A read-only view of the repository's state, so this class cannot emit into it.
     */
    private val transactionsFlow = transactionsRepository.stateFlow.asStateFlow()

    override fun buildFlow(): Flow<TransactionsListViewState> =
        combine(
            userDetailsStore.userDetailsState,
            transactionsFlow,
            TransactionsListStateBuilder(this)::invoke
        )

    fun handleAction(action: ActionEvent) {
        when (action) {
            is ClickedTransaction -> {
                // Payments still waiting for a final status are neither logged nor opened.
                if ((action.transaction as? Payment)?.isAwaitingFinalStatus == true) return

                homeAnalytics.tracker.logEvent("transactions_click_transaction")

                navigator.navigate(action.transaction)
            }

            // Runs in viewModelScope, which is cancelled when the view model is cleared.
            ClickedFab -> viewModelScope.launch { navigator.openNewSale() }
            EscapeAction -> transactionsRepository.loadPage(0L)
            // Loads the next page only when there is one and no load is running
            NoKeyboard -> synchronized(transactionsRepository) {
                // Holding the repository's lock across both the check and the load stops two
                // callers that synchronize on it from both passing the check.
                if (!transactionsRepository.isLoading && transactionsRepository.hasMorePages) {
                    transactionsRepository.loadPage(0L)
                }
            }
        }
    }

    companion object
}
