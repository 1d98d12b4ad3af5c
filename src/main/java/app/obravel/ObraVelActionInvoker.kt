package app.obravel

import android.text.format.DateFormat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.shift.ClickPrint
import shiftinfo.ShiftInfoViewModelInitializer
import app.util2.getFragmentAppContainer
import app.util2.getStackArguments

/**
 * Produces the lazy values and the print action of [ObraVelFragment]; [kind] selects which one.
 */
class ObraVelActionInvoker(
    private val fragment: ObraVelFragment,
    private val kind: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {
        // Kind 0 gives the navigation key, 1 the view model factory, 2 the date format, 3 the
        // currency formatter; any other kind prints.
        when (kind) {
            0 -> return fragment.getStackArguments() as ObraVelKey
            1 -> {
                // Reading the key here makes the factory depend on the arguments being present.
                val shiftInfo = fragment.key.shiftInfo
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(ObraVelViewModel::class, ShiftInfoViewModelInitializer(shiftInfo, 1) as CreationExtras.() -> ObraVelViewModel)
                return builder.build()
            }
            // This format follows the user's locale settings for this context.
            2 -> return DateFormat.getDateFormat(fragment.context)
            3 -> return fragment.getFragmentAppContainer().currencyFormatter
            else -> {
                fragment.getViewModel.handleAction(ClickPrint)
                return Unit
            }
        }
    }
}
