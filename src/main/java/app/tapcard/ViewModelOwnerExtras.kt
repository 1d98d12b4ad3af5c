/*
 * Supplies CreationExtras from an owner resolved through Lazy on each call. It returns the owner's
 * default extras when the owner implements HasDefaultViewModelProviderFactory, and otherwise
 * CreationExtras.Empty.
 */
package app.tapcard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val creationExtras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

        return creationExtras
    }
}
