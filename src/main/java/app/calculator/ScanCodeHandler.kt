/*
 * Handles a string for the calculator fragment according to kind. Kind 0 opens the enter-email
 * dialog with the string, sending submit to a kind 1 handler and dismissal to DialogCallback kind
 * 2. Any other kind ignores the string and sends InputDialogSubmitted to the view model.
 */
package app.calculator

import androidx.appcompat.app.AppCompatActivity
import model.InputDialogSubmitted
import app.support.AppUtils

class ScanCodeHandler(private val fragment: CalculatorFragment, private val kind: Int) : (String) -> Any {

    override fun invoke(s: String): Any {
        val owner = fragment
        when (kind) {
            0 -> {
                val activity = owner.requireActivity() as AppCompatActivity

                AppUtils.showEnterEmailDialog(
                    activity,
                    s,
                    ScanCodeHandler(owner, 1),
                    DialogCallback(owner, 2)
                )
            }

            else -> {
                (owner.viewModel.value as CalculatorViewModel).onAction(InputDialogSubmitted)
            }
        }
        return Unit
    }

}
