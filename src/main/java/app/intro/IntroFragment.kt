/*
 * Shows the intro screen and turns its three taps into actions for IntroViewModel: the invite text
 * link sends SettingsAction, btnCylaZo sends CylaZoAction and the login button sends LoginAction.
 * The view model comes from the factory built by ComponentFactory(24), with creation extras taken
 * from this fragment; render does nothing because the state never changes.
 */
package app.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.action.IntroAction
import app.intro.state.CylaZoAction
import app.intro.state.IntroState
import app.intro.state.LoginAction
import app.parcel2.SettingsAction
import app.ui.getFormattedText
import app.support2.FilterUtils
import ui.fragment.BaseFragment
import app.forgotpassword.ComponentFactory
import util.viewBinding
import eu.sydania.lite.R

class IntroFragment : BaseFragment<IntroAction, IntroState>(R.layout.fragment_intro) {

    /**
     * Lazy so that IntroViewModelExtras reads the fragment only when the view model is first
     * created, not while the fragment is being constructed.
     */
    private val fragmentOwner = lazy(LazyThreadSafetyMode.NONE) { this }

    val presenter: IntroViewModel by viewModels(
        factoryProducer = { ComponentFactory(24).invoke() as ViewModelProvider.Factory },
        extrasProducer = IntroViewModelExtras(fragmentOwner),
    )
    override fun presenter() = presenter

    private val binding by viewBinding(IntroBindingFactory)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set before the "signup" click handler is attached to the same view; context
        // is null only when the fragment is detached.
        binding.introIsInvited.text = context?.getFormattedText(R.string.blank1)
        FilterUtils.setClickHandler(binding.introIsInvited, "signup") { _, _ ->
            presenter.handleAction(SettingsAction)
        }

        binding.btnCylaZo.setOnClickListener {
            presenter.handleAction(CylaZoAction)
        }

        binding.btnIntroLogin.setOnClickListener {
            presenter.handleAction(LoginAction)
        }
    }

    override fun render(state: IntroState) {
        /* Nothing to do */
    }
}
