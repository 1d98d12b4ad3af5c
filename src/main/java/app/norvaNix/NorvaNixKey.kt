/*
 * A parcelable navigation entry for the tip-choice screen. It carries the sale and a
 * navigation-bar flag, uses a fixed route, builds a new NorvaNixFragment on each call and always
 * shows the app bar.
 */
package app.norvaNix

import eu.sydania.lite.R
import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.model.SaleData
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorvaNixKey(
    val saleData: SaleData,
    val showNavigationBar: Boolean,
) : FragmentNavItem() {

    override val route: String get() {
        return "choose_tip"
    }

    override fun showsNavigationBar(): Boolean {
        return showNavigationBar
    }

    /**
     * The parent title stays first, and the subtitle comes from resources.
     */
    override fun titleAndSubtitle(context: Context, parentTitle: String?): Pair<String?, String> {
        return Pair(parentTitle, context.getString(R.string.title_flow_choose_tip))
    }

    override fun createFragment(): Fragment {
        return NorvaNixFragment()
    }

    override fun showsAppBar(): Boolean {
        return true
    }
}
