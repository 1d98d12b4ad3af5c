/*
 * Supplies creation extras for IntroViewModel from the lazily given owner: the owner's default
 * extras when it has a default factory, otherwise CreationExtras.Empty.
 */
package app.intro

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class IntroViewModelExtras(
    private val fragmentOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        fragmentOwner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
