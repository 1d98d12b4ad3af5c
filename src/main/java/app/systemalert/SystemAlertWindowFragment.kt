/*
 * Shows the system-alert-window screen. The view model is created lazily through
 * createViewModelLazy, with ownerProducer supplying the owner for both the view model store and
 * the default creation extras, and the view binding comes from
 * SystemAlertWindowBinder.bindFunction. render ignores every state, so the screen's only wiring is
 * the button's click listener, attached once the view has been created.
 */
package app.systemalert

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.deeplink.intro.ViewModelStoreLambda
import androidx.lifecycle.ViewModelProvider
import app.dialog.FactoryProvider
import app.forgotpassword.ClickDispatcher
import app.payment.select.FragmentProvider
import util.viewBinding
import app.sheet.ProducerLambda
import app.state.BaseViewModel
import app.systemalert.model.SystemAlertWindowAction
import app.systemalert.model.SystemAlertWindowState
import eu.sydania.lite.R
import ui.fragment.BaseFragment

class SystemAlertWindowFragment : BaseFragment<SystemAlertWindowAction, SystemAlertWindowState>(
    R.layout.fragment_system_alert_window
) {
    private val fragmentProvider = FragmentProvider(this, 6)
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the owner must be produced from a single thread.
     * The view model's store and extras both read this one Lazy, so they see the same owner.
     */
    private val ownerProducer = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(fragmentProvider, 4))

    internal val viewModel: SystemAlertWindowViewModel by createViewModelLazy(
        SystemAlertWindowViewModel::class,
        ViewModelStoreLambda(ownerProducer, 2),
        DefaultCreationExtrasProvider(ownerProducer), { FactoryProvider(20)() as ViewModelProvider.Factory }
    )

    private val binding by viewBinding(SystemAlertWindowBinder.bindFunction)

    override fun presenter(): BaseViewModel<SystemAlertWindowState> = viewModel


    override fun render(state: SystemAlertWindowState) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated, once the fragment's view exists for binding to look
        // up the button.
        binding.button.setOnClickListener(ClickDispatcher(this, 7))
    }
}
