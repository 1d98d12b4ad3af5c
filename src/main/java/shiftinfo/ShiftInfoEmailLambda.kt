/*
 * Handles a value passed in by a popup event or its callback. Case 0 shows an OK dialog whose
 * message includes the given address. Any other case sends the address to the view model as a
 * ClickSendEmail action.
 */
package shiftinfo

import app.support.showDialogFromFragment
import eu.sydania.lite.R
import app.shift.state.ClickSendEmail

class ShiftInfoEmailLambda(
    private val fragment: ShiftInfoFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(email: Any?) {
        when (caseIndex) {
            0 -> {
                val title = fragment.getString(R.string.password_changed_header)

                val message = fragment.getString(R.string.shift_report_email_success, email)

                fragment.showDialogFromFragment(title = title, message = message, ctaTextRes = R.string.ok)
            }
            else -> {
                // The cast throws if the value is null or not a String.
                fragment.viewModel.onAction(ClickSendEmail(email as String))
            }
        }
    }
}
