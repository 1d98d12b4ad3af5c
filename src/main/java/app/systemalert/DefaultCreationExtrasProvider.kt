/*
 * Supplies the CreationExtras used to create the fragment's view model. It resolves the lazily
 * produced ViewModelStoreOwner and takes that owner's default extras, falling back to
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package app.systemalert

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultCreationExtrasProvider(val ownerProducer: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner: Any? = ownerProducer.value
        val defaultViewModelCreationExtras: CreationExtras? = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
