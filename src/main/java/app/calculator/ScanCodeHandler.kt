/*
 * A string callback keyed by kind: kind 0 opens the email entry dialog with s, sending submitted
 * text to a kind-1 handler and dismissal to DialogCallback kind 2; other kinds send
 * InputDialogSubmitted(s) to the view model.
 */
package app.calculator

import model.InputDialogSubmitted
import app.support.AppUtils

class ScanCodeHandler(private val fragment: CalculatorFragment, private val kind: Int) : (String) -> Any {

    override fun invoke(s: String): Any {
        val owner = fragment
        when (kind) {
            0 -> {
                AppUtils.showEnterEmailDialog(
                    owner,
                    s,
                    { ScanCodeHandler(owner, 1)(it) },
                    { DialogCallback(owner, 2)() }
                )
            }

            else -> {
                (owner.viewModel.value as CalculatorViewModel).onAction(InputDialogSubmitted(s))
            }
        }
        return Unit
    }

}
