/*
 * Supplies creation extras for a lazily resolved ViewModelStoreOwner: its default extras when it
 * has a default factory, otherwise CreationExtras.Empty.
 */
package payment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelCreationExtras(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val storeOwner = owner.value
    val factory = storeOwner as? HasDefaultViewModelProviderFactory
    return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
