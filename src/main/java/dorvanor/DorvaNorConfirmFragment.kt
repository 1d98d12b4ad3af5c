package dorvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import ui.fragment.BaseFragment
import ui.split.confirm.DorvaNorConfirmPresenter
import ui.split.confirm.DorvaNorConfirmState

/**
 * Screen that renders through Compose; the base class still needs a presenter and a render hook.
 */
class DorvaNorConfirmFragment : BaseFragment<DorvaNorConfirmPresenter, DorvaNorConfirmState>() {

    private val viewModel by viewModel<DorvaNorConfirmViewModel>()

    // the screen content is drawn by Compose, state updates need no extra handling here
    override fun render(state: DorvaNorConfirmState) {
    }

    /**
     * The view model serves as the presenter the base class drives.
     */
    override fun presenter() = viewModel

    /**
     * Returns a Compose-backed view instead of inflating a layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        PsdsContentScreen {

        }
    }
}
