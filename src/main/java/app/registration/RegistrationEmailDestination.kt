/*
 * Navigation destination for the registration email step. Its route is "registration_email", its
 * title is R.string.title_sign_up with no subtitle, and the extra argument is ignored. Each
 * createFragment call builds a new RegistrationEmailFragment.
 */
package app.registration

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
object RegistrationEmailDestination : FragmentNavItem(), Parcelable {

    override val route: String
        get() = "registration_email"

    override fun titleAndSubtitle(context: Context, extra: String?) =
        Pair(
            context.getString(R.string.title_sign_up),
            null
        )

    override fun createFragment(): Fragment = RegistrationEmailFragment()
}
