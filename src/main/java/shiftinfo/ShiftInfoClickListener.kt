package shiftinfo

import android.view.View
import app.shift.state.CloseAction
import app.shift.state.EmailPrintAction

/** The shift info screen's buttons: kind 0 closes the shift, any other kind asks to email or print the report. */
class ShiftInfoClickListener(private val fragment: ShiftInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onAction(if (kind == 0) CloseAction else EmailPrintAction)
    }
}
