/*
 * Supplies values that ShiftInfoFragment computes lazily, chosen by caseIndex. Case 0 reads the
 * fragment's navigation key. Case 1 builds a view model factory that creates ShiftInfoViewModel
 * from that key's shift. Any other case sends PrintAction to the view model.
 */
package shiftinfo

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.util2.getStackArguments
import app.shift.state.PrintAction

class ShiftInfoFactoryLambda(
    private val fragment: ShiftInfoFragment,
    private val caseIndex: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (caseIndex) {
            // The cast throws ClassCastException if the stack arguments are not a ShiftInfoKey.
            0 -> fragment.getStackArguments() as ShiftInfoKey
            1 -> {
                // Reading argsLazy here fetches the key the first time the factory is built.
                // caseIndex 0 makes the initializer build ShiftInfoViewModel.
                val initializer = ShiftInfoViewModelInitializer(
                    shiftInfo = (fragment.argsLazy.value as ShiftInfoKey).shiftInfo,
                    caseIndex = 0
                )

                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(
                    ShiftInfoViewModel::class,
                    initializer as (CreationExtras) -> ShiftInfoViewModel
                )
                builder.build()
            }
            else -> {
                fragment.viewModel.onAction(PrintAction)
            }
        }
    }
}
