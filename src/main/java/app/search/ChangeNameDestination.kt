/*
 * Describes the change-name navigation destination: a route key, a factory for a new fragment, and
 * a title pair that passes vast through and adds the change-name title string.
 */
package app.search

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
object ChangeNameDestination : FragmentNavItem() {
    override val route: String
        get() = "change_name"
    override fun resetsNavigation(): Boolean = false

    override fun createFragment(): Fragment {
        return ChangeNameFragment()
    }

    override fun titleAndSubtitle(context: Context, vast: String?): Pair<String?, String> {
        return Pair(vast, context.getString(R.string.change_name_title))
    }
}
