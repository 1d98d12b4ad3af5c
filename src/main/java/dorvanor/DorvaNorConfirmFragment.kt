/*
 * Hosts the share-confirmation screen as a Compose-based fragment. One view model serves as
 * BaseFragment's presenter and is also handed to DorvaNorConfirmScreen, which draws the UI.
 */
package dorvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import ui.fragment.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.dialog.FactoryProvider
import ui.split.confirm.ConfirmAction
import ui.split.confirm.DorvaNorConfirmScreen
import ui.split.confirm.ShareConfirmState

class DorvaNorConfirmFragment : BaseFragment<ConfirmAction, ShareConfirmState>() {

    /**
     * The view model is created lazily and scoped to this fragment. The cast assumes
     * FactoryProvider yields a ViewModelProvider.Factory; if it does not, the first access throws
     * ClassCastException.
     */
    private val viewModel by viewModels<DorvaNorConfirmViewModel> { FactoryProvider(5)() as ViewModelProvider.Factory }

    // the screen content is drawn by Compose, state updates need no extra handling here
    override fun render(state: ShareConfirmState) {
    }

    override fun presenter() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        DorvaNorConfirmScreen(viewModel)
    }
}
