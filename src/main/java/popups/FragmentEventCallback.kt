package popups

import app.shift.state.ShiftInfoViewState
import app.support.showEnterEmailDialog
import shiftinfo.ShiftInfoEmailLambda
import shiftinfo.ShiftInfoFactoryLambda
import shiftinfo.ShiftInfoFragment

/**
 * Shows a screen's popup for a one-time event. Kind 2: the shift info screen's email-or-print
 * sheet, prefilled with the event's address; Next emails the report there, the print button
 * prints it.
 */
class FragmentEventCallback(
    private val kind: Int,
    private val fragment: ShiftInfoFragment,
    private val state: ShiftInfoViewState,
) : (Any?) -> Unit {
    override fun invoke(email: Any?) {
        fragment.showEnterEmailDialog(
            email as String,
            ShiftInfoEmailLambda(fragment, 1),
            { ShiftInfoFactoryLambda(fragment, 2).invoke() },
        )
    }
}
