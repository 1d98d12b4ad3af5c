/*
 * Supplies creation extras from a lazily resolved owner, falling back to CreationExtras.Empty when
 * that owner has no default view-model factory.
 */
package app.location.parcel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras { 
    return (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
