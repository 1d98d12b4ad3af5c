/*
 * Lazy initializer for AddTipFragment. Kind 0 casts the fragment's stack arguments to AddTipKey,
 * and the cast throws for any other type. Any other kind reads amountCents once and builds a
 * factory whose single initializer creates AddTipViewModel with those cents.
 */
package app.addtip

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.util2.getStackArguments

internal class ViewModelInitializer(
    private val kind: Int,
    private val fragment: AddTipFragment,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                return fragment.getStackArguments() as AddTipKey
            }
            else -> {
                val amountCents = fragment.key.value.amountCents
                return viewModelFactory {
                    initializer(ViewModelFactoryInitializer(0, amountCents) as CreationExtras.() -> AddTipViewModel)
                }
            }
        }

    }
}
