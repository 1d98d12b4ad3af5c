package shiftinfo

import common.showDialogFromFragment
import eu.sydania.lite.R
import app.shift.state.ClickSendEmail

/**
 * caseIndex 0 shows the success dialog naming the given address. Any other value asks the
 * ViewModel to email the report there.
 */
class ShiftInfoEmailLambda(
    private val fragment: ShiftInfoFragment,
    private val caseIndex: Int
) : (String) -> Unit {
    override fun invoke(email: String) {
        when (caseIndex) {
            0 -> {
                val title = fragment.getString(R.string.password_changed_header)

                val message = fragment.getString(R.string.shift_report_email_success, email)

                showDialogFromFragment(fragment, title = title, message = message, actionText = R.string.ok)
            }
            else -> {
                fragment.viewModel.onAction(ClickSendEmail(email))
            }
        }
    }
}
