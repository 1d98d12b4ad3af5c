/*
 * Shows the result of a finished shift: start and end dates, the total including VAT, and buttons
 * for e-mail and print. Its key, view model factory, date format and formatter all come lazily
 * from ObraVelActionInvoker, chosen by kind number. The factory reads key.shiftInfo, so the
 * navigation arguments must be present when the view model is first used. render redraws
 * everything from each ObraVelViewState and fires its one-shot popup events. User actions go back
 * through getViewModel.handleAction.
 */
package app.obravel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.registration.password.SetPasswordInitializer
import app.shift.ObraVelViewState
import app.state.BaseViewModel
import app.util2.formatDate
import app.util2.setProgressVisible
import util.viewBinding
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.databinding.FragmentObraVelBinding
import java.text.DateFormat
import ui.fragment.BaseFragment

// the invoker returns Any?; each use knows the type of its own kind
@Suppress("UNCHECKED_CAST")
class ObraVelFragment : BaseFragment<ObraVelActions, ObraVelViewState>(R.layout.fragment_shift_success) {
    internal val key: ObraVelKey by lazy(ObraVelActionInvoker(this, 0) as () -> ObraVelKey)

    /**
     * The factory is built on first access and passes key.shiftInfo to the view model initializer,
     * so the shift shown stays fixed for the view model's life.
     */
    internal val getViewModel: ObraVelViewModel by viewModels(
        factoryProducer = ObraVelActionInvoker(this, 1) as () -> ViewModelProvider.Factory
    )

    private val getBinding: FragmentObraVelBinding by viewBinding(FragmentObraVelBinding::bind)

    private val dateFormat: DateFormat by lazy(ObraVelActionInvoker(this, 2) as () -> DateFormat)

    private val timeFormat: CurrencyFormatter by lazy(ObraVelActionInvoker(this, 3) as () -> CurrencyFormatter)

    override fun presenter(): BaseViewModel<ObraVelViewState> {
        return getViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.obraVelBtnEmail.setOnClickListener(WarningTip(this, 0))
        getBinding.obraVelBtnPrint.setOnClickListener(WarningTip(this, 1))
    }

    override fun render(viewState: ObraVelViewState) {
        setProgressVisible(viewState.showProgress)
        // hasPrinter is set only once, in the view model's initial state, so this label stays the
        // same while the screen lives.
        getBinding.obraVelBtnPrint.setText(
            if (viewState.hasPrinter) R.string.shift_success_print_receipt else R.string.shift_success_setup_receipt_printer
        )
        val shiftInfo = viewState.shiftInfo
        getBinding.obraVelStartTime.setText(shiftInfo.startTime.formatDate(dateFormat))
        getBinding.obraVelEndTime.setText(shiftInfo.endTime.formatDate(dateFormat))
        // timeFormat is a CurrencyFormatter, so this shows the total as money.
        getBinding.obraVelTotal.setText(timeFormat.format(shiftInfo.totalSalesIncVat))
        // A render that repeats the same state cannot reopen a dialog, because each event's
        // runOnce lets its action run at most once.
        viewState.showEmailPrintPopup?.runOnce(SetPasswordInitializer(3, this, viewState) as (Any?) -> Unit)
        viewState.showEmailSuccessPopup?.runOnce(EmailActionHandler(this, 0))
    }
}
