/*
 * Supplies creation extras for a lazily resolved view-model store owner: the owner's default
 * extras when it has a default factory, otherwise empty extras.
 */
package app.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class  FragmentOwnerExtras  (val fragmentOwner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading fragmentOwner.value resolves the lazy owner on first use.
        val defaultViewModelCreationExtras: CreationExtras?
        defaultViewModelCreationExtras = ((fragmentOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
