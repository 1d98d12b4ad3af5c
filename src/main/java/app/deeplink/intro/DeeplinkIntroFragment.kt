package app.deeplink.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.deeplink.intro.state.IntroUiState
import app.receipt2.AppTheme
import app.state.BaseViewModel
import app.dialog.FactoryProvider
import androidx.lifecycle.ViewModelProvider
import ui.fragment.BaseFragment

class DeeplinkIntroFragment : BaseFragment<Any, IntroUiState>() {

    /**
     * Scoped to the parent fragment, so sibling screens share one instance; the navigator hosts it
     * in the activity itself, which is then its scope.
     */
    private val viewModel by viewModels<DeeplinkIntroViewModel>(
        ownerProducer = { parentFragment ?: requireActivity() },
        factoryProducer = { FactoryProvider(18)() as ViewModelProvider.Factory }
    )

    override fun presenter(): BaseViewModel<IntroUiState>
        = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { AppTheme.applyTheme(false) { DeeplinkIntroScreen(viewModel) } }

    /**
     * Left empty because the Compose content receives the view model directly.
     */
    override fun render(state: IntroUiState) {}
}
