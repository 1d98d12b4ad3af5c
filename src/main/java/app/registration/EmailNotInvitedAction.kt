package app.registration

import app.support.showDialogFromFragment
import eu.sydania.lite.R

/** The registration e-mail screen's popup for an address that was not invited; [kind] 0 shows it. */
class EmailNotInvitedAction(private val fragment: RegistrationEmailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.showDialogFromFragment(
                fragment.getString(R.string.sign_up_not_invited_title),
                fragment.getString(R.string.sign_up_not_invited_message),
                R.string.ok,
            )
        }
    }
}
