/*
 * Hosts the split-order overview as a Compose-backed fragment. State from SplitOrderViewModel
 * flows through render, which hands each non-null one-shot event to a SplitSheetCallback of the
 * matching kind. A back press dispatches DiscardClicked, and the view model answers with a
 * discard-warning event. That event comes back through render as the warning sheet.
 */
package app.split.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.dialog.FactoryProvider
import app.split.sheets.state.SplitOrderAction
import app.split.sheets.state.SplitOrderState
import app.state.BaseViewModel
import ui.fragment.BaseFragment

class OrderOverviewFragment : BaseFragment<SplitOrderAction, SplitOrderState>() {

    /**
     * The view model is created lazily on first access, using the factory from FactoryProvider(19)
     * cast to ViewModelProvider.Factory.
     */
    val viewModel: SplitOrderViewModel by viewModels(factoryProducer = { FactoryProvider(19)() as ViewModelProvider.Factory })

    override fun presenter(): BaseViewModel<SplitOrderState>
        = viewModel

    /**
     * Null events are skipped. Kinds 0, 1 and 2 select the split-equally, custom-amount and
     * discard-warning sheets.
     */
    override fun render(state: SplitOrderState) {
        state.splitEquallyEvent?.runOnce(SplitSheetCallback(this, 0))
        state.customAmountEvent?.runOnce(SplitSheetCallback(this, 1))
        state.discardWarningEvent?.runOnce(SplitSheetCallback(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering with viewLifecycleOwner removes the back callback when the view is
        // destroyed, so a recreated view does not stack duplicates.
        super.onViewCreated(view, savedInstanceState)
        // Back on the overview (system back, or the toolbar's through the dispatcher) asks before the split is discarded.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.dispatch(SplitOrderAction.DiscardClicked) }
    }

    /**
     * The Compose UI comes from OrderOverviewContent(this, 0), cast to a composable lambda.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content(OrderOverviewContent(this, 0) as @Composable () -> Unit)
}
