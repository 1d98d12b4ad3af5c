/*
 * Returns the owner's default creation extras, resolving the lazy owner on each call and falling
 * back to empty extras when it has no default factory.
 */
package app.dorvatia

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
