/*
 * Hosts the device configuration check screen in a fragment. A lazily created
 * CheckDeviceConfigViewModel serves as the base fragment's presenter and is also handed to the
 * Compose screen. The view model's store owner, creation extras and factory are all resolved
 * lazily, so nothing is built until the view model is first read.
 */
package app.checkdevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.compose.content
import app.deeplink.intro.ViewModelStoreLambda
import app.payment.select.FragmentProvider
import app.realtime.SerializerProvider2
import app.location.parcel.ViewModelStoreOwnerProvider as DelegatingLambda
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.state.BaseViewModel
import ui.fragment.BaseFragment

class CheckDeviceConfigFragment : BaseFragment<CheckDeviceConfigEvent, CheckDeviceViewState>() {

    // Lazy delegate for the view model.
    // The ViewModel is instantiated only when its value is first accessed.
    private val viewModel: Lazy<CheckDeviceConfigViewModel>

    /**
     * The owner lazy is shared by the store lambda and DefaultCreationExtras, so both resolve the
     * same ViewModelStoreOwner at most once.
     */
    init {
        val factoryProducer = SerializerProvider2(6)
        val ownerProducer = FragmentProvider(this, 14)
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must first be read from one
        // thread, such as the main thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, DelegatingLambda(ownerProducer, 13) as () -> ViewModelStoreOwner)
        viewModel = createViewModelLazy(
            CheckDeviceConfigViewModel::class,
            ViewModelStoreLambda(owner, 10),
            DefaultCreationExtras(owner),
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }

    /**
     * The first call creates the view model, and later calls return the same instance.
     */
    override fun presenter(): BaseViewModel<CheckDeviceViewState> = viewModel.value

    /**
     * Left empty because the Compose content built in onCreateView receives the view model
     * directly.
     */
    override fun render(state: CheckDeviceViewState) {
    }

    /**
     * content returns a ComposeView that hosts CheckDeviceConfigScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content { CheckDeviceConfigScreen(viewModel.value) }
}
