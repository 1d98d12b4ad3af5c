/*
 * Hosts the debug screen as a Compose view whose view model is built from the request held in the
 * navigation key. The key is read lazily from the stack arguments, and the factory reads it only
 * when the view model is first requested. presenter and the composable both use that same view
 * model instance.
 */
package app.talmetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.viewmodel.viewModelFactory
import app.state.BaseViewModel
import ui.fragment.BaseFragment
import app.util2.getStackArguments
import app.talmetix.domain.TalmeTixAction
import app.talmetix.domain.DebugScreenState

internal class TalmeTixFragment : BaseFragment<TalmeTixAction, DebugScreenState>() {

    private val keyLazy: Lazy<TalmeTixKey> = lazy {
        // The cast throws if the stack arguments are not a TalmeTixKey.
        getStackArguments() as TalmeTixKey
    }
    private val viewModelLazy: Lazy<TransactionViewModel> = viewModels(
        factoryProducer = {
            val request = keyLazy.value.request
            viewModelFactory {
                // The factory knows only TransactionViewModel, and the initializer captures the
                // request read from the key.
                addInitializer(TransactionViewModel::class, TalmeTixInitializer(request))
            }
        },
    )

    override fun presenter(): BaseViewModel<DebugScreenState> =
        viewModelLazy.value

    override fun render(state: DebugScreenState) {

    }

    /**
     * content wraps DebugScreen in a compose view, which draws the state it collects itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { DebugScreen(viewModel = viewModelLazy.value) }
}
