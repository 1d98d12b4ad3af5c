/*
 * Draws the end-of-shift screen from the ScreenEvent states its view model publishes, and turns
 * taps into actions sent back to that view model. render switches between the current-shift layout
 * and the history layout: it sets which tab is selected, shows or hides each section, and fills
 * either the shift info or the history list. onViewCreated installs the listeners and the list
 * adapter, and render later casts and feeds that adapter, so render depends on onViewCreated
 * having run first. presenter hands the view model to the base fragment.
 */
package app.zennemex

import app.payment.PaymentState
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.fragment.BaseFragment
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import app.shifts.ui.ShiftAdapter as ZenneMexHistoryAdapter
import app.util2.setProgressVisible
import app.event.ClickCurrentEvent
import app.event.ClickHistoryEvent
import model.ClickRefreshEvent
import app.event.ClickRetryCurrentEvent
import app.event.ClickRetryHistoryEvent
import model.ClickSubmitEvent
import app.event.ClickedHistoryShift
import app.event.Current as CurrentState
import app.event.History as HistoryState
import app.event.RefreshedHistoryEvent
import app.event.ScreenEvent
import app.commerce.LoadState
import util.viewBinding
import app.state.BaseViewModel
import androidx.lifecycle.ViewModelProvider
import app.forgotpassword.ComponentFactory

class ZenneMexFragment : BaseFragment<PaymentState, ScreenEvent>(R.layout.fragment_end_of_shift) {
    val binding by viewBinding(ZenneMexBinder.BINDER)
    val viewModel by viewModels<ZenneMexViewModel> { ComponentFactory(11)() as ViewModelProvider.Factory }
    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is when
     * the adapter is built in onViewCreated.
     */
    private val userProvider by lazy {
        CurrencyFormatter(requireContext())
    }

    override fun render(state: ScreenEvent) {
        when (state) {
            is CurrentState -> {
                binding.zenneMexTabCurrent.isSelected = true
                binding.zenneMexTabHistory.isSelected = false
                // Only the current tab drives the screen-wide progress indicator; the history tab
                // turns it off and uses the swipe-refresh spinner instead.
                setProgressVisible(state.showProgress)
                binding.zenneMexCurrentWrapper.isVisible = true
                binding.zenneMexHistorySwipeRefresh.isVisible = false
                binding.zenneMexCurrentError.isVisible = state.error
                val shiftInfo = state.shiftInfo
                // Content appears only when there is no error and shift info exists; for example,
                // error=true hides it even when shiftInfo is non-null.
                binding.zenneMexCurrentScroll.isVisible = !state.error && shiftInfo != null
                if (shiftInfo != null) {
                    // When shiftInfo is null, the view keeps whatever it was last bound to, but
                    // the scroll view around it is hidden.
                    binding.zenneMexCurrentShiftInfo.bindShiftInfo(shiftInfo)
                }
                binding.zenneMexCurrentCta.isEnabled = state.ctaEnabled
            }
            is HistoryState -> {
                binding.zenneMexTabCurrent.isSelected = false
                binding.zenneMexTabHistory.isSelected = true
                setProgressVisible(false)
                binding.zenneMexCurrentWrapper.isVisible = false
                binding.zenneMexHistorySwipeRefresh.isVisible = true
                binding.zenneMexHistoryError.isVisible = state.error
                // The empty message needs a loaded, empty list: shifts == null (nothing loaded
                // yet) gives false, and so does an error.
                binding.zenneMexHistoryEmpty.isVisible = !state.error && state.shifts?.isEmpty() == true
                // The cast works only because onViewCreated set this adapter type before any
                // history state arrives.
                val adapter: ZenneMexHistoryAdapter = binding.zenneMexHistoryRv.adapter as ZenneMexHistoryAdapter
                adapter.submitList(state.shifts)
                // The spinner shows for every load state except LoadState.None.
                binding.zenneMexHistorySwipeRefresh.isRefreshing = state.loading != LoadState.None
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners only forward actions; every decision about loading, submitting or switching
        // tabs is made in the view model.
        binding.zenneMexCurrentCta.setOnClickListener { viewModel.onAction(ClickSubmitEvent) }
        binding.zenneMexTabCurrent.setOnClickListener { viewModel.onAction(ClickCurrentEvent.INSTANCE) }
        binding.zenneMexTabHistory.setOnClickListener { viewModel.onAction(ClickHistoryEvent.INSTANCE) }
        binding.zenneMexHistorySwipeRefresh.setOnRefreshListener { viewModel.onAction(RefreshedHistoryEvent.INSTANCE) }
        binding.zenneMexCurrentRetry.setOnClickListener { viewModel.onAction(ClickRetryCurrentEvent.INSTANCE) }
        binding.zenneMexHistoryRetry.setOnClickListener { viewModel.onAction(ClickRetryHistoryEvent.INSTANCE) }
        val historyList: RecyclerView = binding.zenneMexHistoryRv
        val context: Context = requireContext()
        historyList.layoutManager = LinearLayoutManager(context)
        // The adapter receives two callbacks: one sends ClickRefreshEvent, which the view model
        // handles as a next-page request, and the other sends the tapped shift.
        binding.zenneMexHistoryRv.adapter = ZenneMexHistoryAdapter(
            requireContext(),
            userProvider,
            { viewModel.onAction(ClickRefreshEvent) },
            { shift -> viewModel.onAction(ClickedHistoryShift(shift)) }
        )
    }

    override fun presenter(): BaseViewModel<ScreenEvent> {
        return viewModel
    }
}
