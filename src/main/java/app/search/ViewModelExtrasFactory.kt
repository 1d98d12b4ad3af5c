/*
 * Supplies CreationExtras for a view model lookup. On each call it resolves the lazy owner and
 * returns that owner's default creation extras when it provides a default factory, or
 * CreationExtras.Empty otherwise.
 */
package app.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasFactory(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val viewModelStoreOwnerValue = ownerLazy.value
        val owner = if (viewModelStoreOwnerValue is HasDefaultViewModelProviderFactory) viewModelStoreOwnerValue else null
        return if (owner != null) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
