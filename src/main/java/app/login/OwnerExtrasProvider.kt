/*
 * Supplies createViewModelLazy's creation extras. It returns the owner's default extras when the
 * owner offers a default factory, otherwise CreationExtras.Empty, and resolves the owner only on
 * the first call.
 */
package app.login

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's default creation extras. */
internal class OwnerExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
