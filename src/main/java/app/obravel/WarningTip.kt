package app.obravel

import android.view.View
import app.shift.ClickPrint
import app.shift.ClickPrintEmail

/** The shift success buttons: [kind] 0 is the e-mail button, any other kind the print button. */
class WarningTip(private val fragment: ObraVelFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.getViewModel.handleAction(if (kind == 0) ClickPrintEmail else ClickPrint)
    }
}
