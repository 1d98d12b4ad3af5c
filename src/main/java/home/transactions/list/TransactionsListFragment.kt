/*
 * Shows the transactions list. onViewCreated wires the pull-to-refresh, the button and the list's
 * adapter so that each user gesture becomes an action sent to the view model, and render applies
 * each emitted state to the views. render casts the list's adapter, so it relies on onViewCreated
 * having installed that adapter first.
 */
package home.transactions.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionEvent
import app.commerce.LoadState
import app.di.ViewModelFactory
import ui.fragment.BaseFragment
import util.viewBinding
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import home.transactions.list.model.ClickedFab
import transactions.ClickedTransaction
import home.transactions.list.model.EscapeAction
import home.transactions.list.model.NoKeyboard
import transactions.TransactionsListViewState
import app.transactions.TransactionListAdapter as TransactionsListAdapter
import app.forgotpassword.MultiCallback

class TransactionsListFragment :
    BaseFragment<ActionEvent, TransactionsListViewState>(R.layout.fragment_transactions_list) {

    val viewModel: TransactionsListViewModel by viewModels { ViewModelFactory }
    override fun presenter() = viewModel
    private val binding by viewBinding(TransactionsListBinder.binder)

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val userRole by lazy { CurrencyFormatter(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refresh.setOnRefreshListener {
            viewModel.handleAction(EscapeAction)
        }

        binding.fab.setOnClickListener {
            viewModel.handleAction(ClickedFab)
        }

        binding.list.layoutManager =
            LinearLayoutManager(
                requireContext()
            )
        binding.list.adapter = TransactionsListAdapter(
            requireContext(),
            userRole,
            PagingCallbackHolder { viewModel.handleAction(NoKeyboard) },
            MultiCallback(this, 21),
        )
    }

    override fun render(state: TransactionsListViewState) {
        binding.transactionsListError.isVisible = state.error

        val adapter = binding.list.adapter as TransactionsListAdapter
        adapter.submitList(state.transactions)

        // The initial state holds LoadState.FirstPage, so the spinner shows until the first data
        // arrives.
        binding.refresh.isRefreshing = state.loading != LoadState.None
    }
}
