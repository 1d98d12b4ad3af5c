/*
 * Parcelable navigation key for the catalog menu screen. It names the route, shows both the app
 * bar and the bottom bar, and creates a CatalogMenuFragment.
 */
package catalog

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogMenuKey(
    val businessId: String,
    val menuId: String,
    val name: String,
    val root: Boolean
) : FragmentNavItem() {
    override val route: String get() = "catalog_menu"

    override fun showsAppBar(): Boolean = true

    override fun showsBottomBar(): Boolean = true

    override fun titleAndSubtitle(context: Context, defaultMenu: String?): Pair<String?, String> {
        // A blank name falls back to defaultMenu, which may be null. The subtitle is always the
        // menu_btn_secret_name string.
        val string = name.ifBlank { defaultMenu }
        val secretName = context.getString(R.string.menu_btn_secret_name)
        return Pair(string, secretName)
    }

    override fun createFragment(): Fragment = CatalogMenuFragment()

    companion object
}
