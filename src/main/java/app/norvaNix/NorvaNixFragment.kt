/*
 * Hosts the tip-choice screen as a Compose view backed by a NorvaNixViewModel built from the sale
 * in the navigation key. The screen is drawn by NorvaNixContent, not by render. A language menu is
 * attached for the life of the view and detached when the view is destroyed.
 */
package app.norvaNix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dispatch.LanguageMenuProvider
import app.state.BaseViewModel
import app.util2.getStackArguments
import org.koin.core.context.GlobalContext
import ui.fragment.BaseFragment

class NorvaNixFragment : BaseFragment<NorvaNixAction, NorvaNixViewState>() {

    /**
     * The cast throws ClassCastException if the stack entry is not a NorvaNixKey.
     */
    private val arguments: NorvaNixKey by lazy { getStackArguments() as NorvaNixKey }

    /**
     * The factory runs on first access. It reads saleData from the key at that moment and resolves
     * each dependency by type from the global Koin container.
     */
    val viewModel: NorvaNixViewModel by viewModels {
        val saleData = arguments.saleData
        viewModelFactory {
            initializer {
                val koin = GlobalContext.get()
                NorvaNixViewModel(
                    originalSaleData = saleData,
                    userDetailsStore = koin.get(),
                    paymentsManager = koin.get(),
                    homeAnalytics = koin.get(),
                    sydaniaNavigator = koin.get(),
                    deviceInfoProvider = koin.get(),
                    appSettingsStore = koin.get(),
                    dorvaTiaManager = koin.get(),
                )
            }
        }
    }

    private val menuProvider = LanguageMenuProvider(this, 1)

    override fun presenter(): NorvaNixViewModel {
        return viewModel
    }

    /**
     * Left empty, so state changes draw nothing through this path.
     */
    override fun render(state: NorvaNixViewState) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        NorvaNixContent(this@NorvaNixFragment, 0).invoke(androidx.compose.runtime.currentComposer, 0)
    }.also {
        // The menu is tied to the view lifecycle and shown only while RESUMED, and onDestroyView
        // also removes it explicitly.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().removeMenuProvider(menuProvider)
    }
}
