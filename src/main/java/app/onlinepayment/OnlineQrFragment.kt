/*
 * Hosts the online payment QR screen as Compose content. Its navigation key is read lazily from
 * the stack arguments. The view model is scoped to this fragment's own ViewModelStore and created
 * by a factory built from that key's request. State reaches the base class through presenter().
 */
package app.onlinepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.compose.runtime.Composable
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.location.parcel.ComposeScreenLambda
import app.state.BaseViewModel
import ui.fragment.BaseFragment

class OnlineQrFragment : BaseFragment<Unit, OnlineQrViewState>(0) {


    /**
     * Reads the stack arguments through kind 0. The cast throws if those arguments are not an
     * OnlineQrKey.
     */
    val key: OnlineQrKey by lazy { OnlineScreenInvoker(this, 0)() as OnlineQrKey }

    /**
     * The factory lambda runs only when the view model is first created, and that is when it reads
     * key.
     */
    val viewModel: OnlinePaymentViewModel by run {
        val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(OnlinePaymentViewModel::class,
            { ownerLazy.value.viewModelStore }, ViewModelExtrasLambda(ownerLazy),
            { OnlineScreenInvoker(this, 1)() as ViewModelProvider.Factory }
        )
    }

    /**
     * Intentionally empty: the Compose content draws the UI.
     */
    override fun render(state: OnlineQrViewState) {
    }

    override fun presenter(): BaseViewModel<OnlineQrViewState> {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content(
        ComposeScreenLambda(
            this,
            5
        ) as @Composable () -> Unit
    )
}
