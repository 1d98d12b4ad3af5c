package app.obravel

import app.shift.ClickSendEmail
import app.support.AppUtils
import eu.sydania.lite.R

/**
 * Handles an e-mail address for [ObraVelFragment]; [kind] 0 shows the "sent" dialog, any other sends it.
 */
class EmailActionHandler(private val fragment: ObraVelFragment, private val kind: Int) : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        // The payload must be a String; a null or other type throws here.
        val email = p1 as String
        when (kind) {
            // Kind 0 only shows the dialog; other kinds send the e-mail through the view model.
            0 -> AppUtils.showDialogFromFragment(
                fragment = fragment,
                title = fragment.getString(R.string.shift_success_popup_email_sent_title),
                message = fragment.getString(R.string.shift_success_popup_email_sent_message, email)
            )

            else -> fragment.getViewModel.handleAction(ClickSendEmail(email))
        }
    }
}
