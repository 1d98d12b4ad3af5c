/*
 * Shows the reports intro screen with four report cards. Once the view exists, each card gets a
 * ReportTypeClickListener with its index. The binding comes from ReportsIntroBindingFactory. The
 * HomeViewModel is resolved lazily through a chain of providers: one owner lazy feeds both the
 * store provider and ViewModelExtrasProducer, so both use the same owner.
 */
package ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog.FactoryProvider
import app.location.parcel.FragmentStoreProvider
import app.location.parcel.ViewModelStoreOwnerProvider
import app.location.parcel.ViewModelStoreProvider
import ui.fragment.BaseFragment
import ui.home.state.HomeUiState as ReportsIntroState
import util.viewBinding
import eu.sydania.lite.R

class ReportsIntroFragment : BaseFragment<Any, ReportsIntroState>(R.layout.fragment_reports_intro) {

    val binding by viewBinding(ReportsIntroBindingFactory)

    val viewModel: Lazy<HomeViewModel>

    init {
        // Lazily resolves the view model scoped to this fragment.
        val factoryProducer = FactoryProvider(2)
        val ownerProducer = FragmentStoreProvider(this, 28)
        // With LazyThreadSafetyMode.NONE there is no synchronization, so the owner must be read
        // from a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ownerProducer, 26) as () -> ViewModelStoreOwner)
        viewModel = createViewModelLazy(
            HomeViewModel::class,
            ViewModelStoreProvider(owner, 24),
            ViewModelExtrasProducer(owner),
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }

    override fun render(state: ReportsIntroState) {
    }

    /**
     * Reading value here creates the view model if it does not exist yet.
     */
    override fun presenter() = viewModel.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These indices follow ReportTypeClickListener's mapping: summary 0 is EOD, list 1 is
        // Custom, payout 2 is Payout and bookkeeping 3 is Bookkeeping. Changing an index changes
        // the report type sent.
        binding.summaryReportView.setOnClickListener(ReportTypeClickListener(this, 0))
        binding.listReportView.setOnClickListener(ReportTypeClickListener(this, 1))
        binding.payoutReportView.setOnClickListener(ReportTypeClickListener(this, 2))
        binding.bookkeepingReportView.setOnClickListener(ReportTypeClickListener(this, 3))
    }

}
