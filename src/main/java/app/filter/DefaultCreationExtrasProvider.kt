/*
 * Resolves the owner lazily and returns its default view-model creation extras, or the empty
 * extras when the owner has no default factory.
 */
package app.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.tapcard.ActionCallback

class DefaultCreationExtrasProvider(
    val ownerProvider: Lazy<ViewModelStoreOwner>,
) : ActionCallback {
    override fun invoke(): CreationExtras = (ownerProvider.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
