/*
 * Navigation key for the custom tip screen that parcels the sale data and a navigation-bar flag.
 * It reports that it resets navigation and builds a new CustomTipFragment on every request.
 */
package app.dispatch

import eu.sydania.lite.R
import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.model.SaleData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomTipKey(val saleData: SaleData, val showNavigationBar: Boolean) :
    FragmentNavItem(), Parcelable {

    /**
     * The route is constant, so it is kept out of the parcel and set again when the key is
     * recreated.
     */
    @IgnoredOnParcel
    override val route = "custom_tip"

    override fun resetsNavigation() = true
    override fun showsNavigationBar() = showNavigationBar

    /**
     * The given title is passed through unchanged, and the subtitle is always the select-tip
     * string.
     */
    override fun titleAndSubtitle(context: Context, screen_dispatch: String?): Pair<String?, String?> {
        return Pair(screen_dispatch, context.getString(R.string.title_select_tip_c8553))
    }

    override fun createFragment(): Fragment {
        return CustomTipFragment()
    }
}
