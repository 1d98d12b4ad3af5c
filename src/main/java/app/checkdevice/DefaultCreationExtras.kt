package app.checkdevice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the owner's default creation extras, or empty extras when the owner has no default factory
class DefaultCreationExtras(
    // Lazily resolved owner of the view model store
    val lazyViewModel: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Reading the lazy here, not in the constructor, means the owner is resolved only when the
     * extras are first requested.
     */
    override fun invoke(): CreationExtras {
        // 1. Get ViewModelStoreOwner
        val viewModelStoreOwner = lazyViewModel.value

        // 2. Cast to the required interface and safely access creation extras
        val defaultViewModelCreationExtras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras

        // 3. Return the extras or fall back to empty
        return defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
