/*
 * Hosts the pending-payment screen as a Compose fragment: it creates a DorvaTiaViewModel from a
 * supplied factory, hands it to DorvaTiaScreen, and returns the same instance as presenter.
 */
package app.dorvatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import ui.fragment.BaseFragment
import app.realtime.SerializerProvider2

class PendingPaymentFragment : BaseFragment<DorvaTiaViewModel, DorvaTiaViewState>() {

    val viewModel: DorvaTiaViewModel by viewModels { SerializerProvider2(7)() as androidx.lifecycle.ViewModelProvider.Factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            DorvaTiaScreen(viewModel)
        }

    override fun presenter(): DorvaTiaViewModel = viewModel

    /**
     * The body is empty, so state delivered here changes nothing; the screen receives the view
     * model itself in onCreateView.
     */
    override fun render(state: DorvaTiaViewState) {

    }
}
