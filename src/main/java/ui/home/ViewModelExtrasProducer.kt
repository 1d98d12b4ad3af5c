/*
 * Supplies the CreationExtras for view model creation, taken from a lazily resolved store owner.
 */
package ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val ownerProducer: Lazy<ViewModelStoreOwner?>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = ownerProducer.value
        // A null owner, or one without a default factory, yields CreationExtras.Empty.
        return (if (storeOwner is HasDefaultViewModelProviderFactory) (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else null) ?: CreationExtras.Empty
    }
}
