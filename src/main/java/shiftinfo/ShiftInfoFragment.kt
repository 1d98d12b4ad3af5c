/*
 * Shows a shift report. The fragment reads its ShiftInfoKey from stack arguments, creates
 * ShiftInfoViewModel lazily through a factory tied to its own ViewModelStore, and draws each
 * ShiftInfoViewState in render. Clicks on the close and print buttons go through
 * ShiftInfoClickListener with case indexes 0 and 1. The two popup events in the state are handed
 * to runOnce together with their callbacks.
 */
package shiftinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ui.fragment.BaseFragment
import app.shift.state.ShiftInfoEvents as UiAction
import binding.FragmentShiftInfoBinding
import eu.sydania.lite.R
import app.registration.password.SetPasswordInitializer as FragmentEventCallback
import app.state.BaseViewModel
import app.util2.setProgressVisible
import app.shift.state.ShiftInfoViewState
import util.viewBinding

class ShiftInfoFragment : BaseFragment<UiAction, ShiftInfoViewState>(R.layout.fragment_shift_info) {

    val argsLazy: Lazy<Any> = lazy(ShiftInfoFactoryLambda(this, 0))

    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<ShiftInfoViewModel> = run {
        // The owner is the fragment itself. NONE means this lazy takes no lock.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            ShiftInfoViewModel::class,
            { ownerLazy.value.viewModelStore },
            ViewModelCreationExtrasLambda(ownerLazy),
            ShiftInfoFactoryLambda(this, 1) as () -> ViewModelProvider.Factory
        )
    }
    /**
     * The first read creates the view model through viewModelStore. Reading viewModelStore before
     * the fragment is attached throws.
     */
    val viewModel: ShiftInfoViewModel
        get() = viewModelLazy.value

    val binding: FragmentShiftInfoBinding by viewBinding(ShiftInfoViewBinder.BINDER)

    override fun render(state: ShiftInfoViewState) {
        setProgressVisible(state.showProgress)

        // The button label depends on hasPrinter, which the view model sets when it is built.
        binding.printButton.setText(if (state.hasPrinter) R.string.shift_info_print_button
        else R.string.shift_info_sunmi_print_button)

        binding.shiftInfoView.bindShiftInfo(state.shiftInfo)

        // A null event means no popup is requested in this state.
        state.showEmailPrintPopup?.runOnce(FragmentEventCallback(2, this, state) as (Any?) -> Unit)

        state.showEmailSuccessPopup?.runOnce(ShiftInfoEmailLambda(this, 0))
    }

    override fun presenter(): BaseViewModel<ShiftInfoViewState> {
        return viewModel
    }


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(ShiftInfoClickListener(this, 0))
        binding.printButton.setOnClickListener(ShiftInfoClickListener(this, 1))
    }
}
