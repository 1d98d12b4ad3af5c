/*
 * Navigation key for the set-password screen. It carries the password type and access token, is
 * parcelable so it can travel in arguments, and creates SetPasswordFragment under a fixed route
 * and title.
 */
package app.registration.password

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.registration.password.model.Level2
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetPasswordKey(val setPasswordType: Level2, val accessToken: String) : FragmentNavItem(), Parcelable {

    /**
     * The route is the same for every instance, whatever the type or token.
     */
    override val route: String get() {
        return TAG
    }

    override fun titleAndSubtitle(context: Context, assetName: String?): Pair<String, String?> {
        return Pair(context.getString(R.string.assets_set_password), null)
    }

    override fun createFragment(): Fragment {
        return SetPasswordFragment()
    }

    companion object {
        private const val TAG = "set_password"
    }
}
