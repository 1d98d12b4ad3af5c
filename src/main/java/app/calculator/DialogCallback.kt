/*
 * A no-argument callback whose kind picks the step in the receipt email dialog flow: kind 0 shows
 * the dialog, kind 1 sends DialogConfirmed to the fragment's CalculatorViewModel, and any other
 * kind sends InputDialogDismissed.
 */
package app.calculator

import eu.sydania.lite.R
import model.DialogConfirmed
import model.InputDialogDismissed
import app.support.showDialogFromFragment

class DialogCallback(private val fragment: CalculatorFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val owner = fragment
        when (kind) {
            0 -> {
                // The confirm button chains into a kind-1 callback, so pressing it reports
                // DialogConfirmed; the cancel button gets no handler.
                owner.showDialogFromFragment(
                    owner.getString(R.string.receipt_action_dialog_email_title),
                    owner.getString(R.string.receipt_action_dialog_email_message),
                    R.string.receipt_action_dialog_button_text,
                    { DialogCallback(owner, 1)() },
                    R.string.receipt_action_dialog_cancel_button_text,
                    null,
                    false
                )
            }

            1 -> {
                (owner.viewModel.value as CalculatorViewModel).onAction(DialogConfirmed)
            }

            else -> {
                (owner.viewModel.value as CalculatorViewModel).onAction(InputDialogDismissed)
            }
        }
        return Unit
    }
}
