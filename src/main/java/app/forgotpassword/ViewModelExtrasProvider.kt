/*
 * Supplies creation extras by resolving the lazy owner when called. It uses the owner's default
 * extras if the owner offers a default factory, and otherwise CreationExtras.Empty.
 */
package app.forgotpassword

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        val factoryOwner = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner else null
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
