/*
 * Payment mode screen whose view is Compose content built from a PaymentModeViewModel. The view
 * model is created on the first read of viewModel.value. The owner lazy is shared by the store
 * provider and the creation extras, so both use the same owner.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.forgotpassword.ComponentFactory
import app.location.parcel.FragmentStoreProvider
import app.location.parcel.ViewModelStoreOwnerProvider
import app.location.parcel.ViewModelStoreProvider
import app.state.BaseViewModel
import ui.fragment.BaseFragment

class PaymentModeFragment() : BaseFragment<PaymentModeAction, PaymentModeViewState>() {
  private val viewModel: Lazy<PaymentModeViewModel> = run {
    // NONE mode skips locking, so this lazy must only be read from one thread, normally the main
    // one.
    val lazymode = lazy(
      LazyThreadSafetyMode.NONE,
      ViewModelStoreOwnerProvider(
        FragmentStoreProvider(
          this,
          18
        ), 18
      ) as () -> ViewModelStoreOwner
    )
    this.createViewModelLazy(
      PaymentModeViewModel::class,
      ViewModelStoreProvider(lazymode, 18),
      FragmentViewModelCreationExtras(lazymode),
      ComponentFactory(29) as () -> ViewModelProvider.Factory
    )
  }

  override fun render(state: PaymentModeViewState) {
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    viewGroup: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = this.content { paymentModeScreen(viewModel.value) }

  /**
   * BaseFragment gets the same view model instance as its presenter.
   */
  override fun presenter(): BaseViewModel<PaymentModeViewState> = viewModel.value
}
