/*
 * Hosts the custom tip screen as a fragment whose view is a Compose content block that runs
 * CustomTipContentLambda. The view model comes from viewModels with a factory produced by
 * ViewModelInitializer. render is empty, so states passed to it change nothing here. A menu
 * provider is attached to the activity when the view is created and removed again when the view is
 * destroyed.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.currentComposer
import app.state.BaseViewModel
import ui.fragment.BaseFragment

class CustomTipFragment : BaseFragment<TipAction, TipState>() {

    val lazyContent = lazy(ViewModelInitializer(this, 0))

    /**
     * The value returned by ViewModelInitializer is cast to ViewModelProvider.Factory, and the
     * cast throws at runtime if it is not a factory.
     */
    val viewModel: CustomTipViewModel by viewModels { ViewModelInitializer(this, 1).invoke() as ViewModelProvider.Factory }

    /**
     * A single instance is kept so that onDestroyView removes the same object that onCreateView
     * added.
     */
    private val menuProvider = LanguageMenuProvider(this, 0)

    override fun presenter(): CustomTipViewModel = viewModel

    override fun render(state: TipState) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = content {
            CustomTipContentLambda(this@CustomTipFragment, 0).invoke(currentComposer, 0)
        }
        // Bound to viewLifecycleOwner at RESUMED, the menu is present only while the view is
        // resumed.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().removeMenuProvider(menuProvider)
    }
}
