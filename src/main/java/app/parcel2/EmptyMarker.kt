package app.parcel2

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.intro.IntroFragment
import kotlinx.parcelize.Parcelize

/** The root key while nobody is logged in: the intro screen with log-in and sign-up. */
@Parcelize
data object EmptyMarker : FragmentNavItem() {
    override val route: String get() = "intro"

    override fun titleAndSubtitle(context: Context, title: String?): Pair<String?, String?> = Pair(null, null)

    override fun resetsNavigation(): Boolean = true

    override fun showsNavigationBar(): Boolean = false

    override fun showsAppBar(): Boolean = false

    override fun createFragment(): Fragment = IntroFragment()
}
