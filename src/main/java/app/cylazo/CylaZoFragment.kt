/*
 * Hosts the code-entry screen in a fragment. viewModels creates the view model lazily with the
 * factory that ComponentFactory(3)() returns, and onCreateView returns a Compose view that draws
 * CylaZoScreen with that view model, the same one presenter() returns.
 */
package app.cylazo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.compose.content
import app.forgotpassword.ComponentFactory
import ui.fragment.BaseFragment

internal class CylaZoFragment : BaseFragment<CylaZoAction, CylaZoViewState>(0) {
    private val viewModel by viewModels<CylaZoViewModel> { ComponentFactory(3)() as ViewModelProvider.Factory }

    override fun presenter(): CylaZoViewModel = viewModel

    override fun render(state: CylaZoViewState) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        CylaZoScreen(viewModel)
    }
}
