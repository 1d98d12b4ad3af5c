/*
 * Hosts the force-update screen in Compose. The view model gets its update state from the stack
 * arguments and its other dependencies from the app container. render has nothing to do because
 * the Compose screen reads the view model directly. The handler passed from onCreateView opens a
 * DownloadClicked URL in an ACTION_VIEW activity.
 */
package app.compose2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ui.fragment.BaseFragment
import app.util2.getStackArguments
import app.util2.getAppContainer
import app.state.BaseViewModel
import androidx.compose.runtime.Composable

class ForceUpdateFragment : BaseFragment<ForceUpdateEvent, ForceUpdateViewState>(0) {
    private val viewModel by viewModels<ForceUpdateViewModel> {
        viewModelFactory {
            // The factory runs only when the view model is first needed, and it reads
            // forceUpdateArgs at that point.
            initializer { requireActivity().getAppContainer().let { ForceUpdateViewModel(forceUpdateArgs.updateState, it.eventEmitter, it.appState, it.paymentProcessorHub, it.walletStore) } }
        }
    }

    override fun presenter(): BaseViewModel<ForceUpdateViewState> = viewModel
    override fun render(state: ForceUpdateViewState) {
        // Nothing to apply.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            ForceUpdateScreen {
                // The when has no other branch, so any other ForceUpdateEvent is ignored here.
                when (it) {
                    is DownloadClicked -> {
                        // startActivity throws ActivityNotFoundException if no installed app
                        // handles ACTION_VIEW for this URI.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                        startActivity(intent)
                    }
                }
            }

        }
    }

    /** The screen with its view model; its buttons go to the view model's handleAction. */
    @Composable
    private fun ForceUpdateScreen(onEvent: (ForceUpdateEvent) -> Unit) = ForceUpdateScreen(viewModel)

    /**
     * This is computed once, on first access. If the stack arguments are not a
     * ForceUpdateDestination, the cast throws ClassCastException then.
     */
    private val forceUpdateArgs by lazy {
        getStackArguments() as ForceUpdateDestination
    }
}
