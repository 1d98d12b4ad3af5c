/*
 * Supplies CreationExtras for creating the view model: the owner's default extras when it offers
 * them, otherwise empty extras.
 */
package shiftinfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        // Empty extras have no APPLICATION_KEY, which ShiftInfoViewModelInitializer needs.
        // Creation would therefore fail for an owner that offers no defaults.
        return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
