/*
 * Parcelable navigation key for the split-order overview. It gives the route, a title from
 * resources with no subtitle, and a new OrderOverviewFragment on each createFragment call.
 */
package app.split.sheets

import android.content.Context
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object OrderOverviewKey : FragmentNavItem() {

    override val route: String get() = "split_order_overview"

    override fun titleAndSubtitle(context: Context, userId: String?): Pair<String, String?> =
        Pair(
            context.getString(R.string.analytics_split_order),
            null,
        )

    override fun createFragment() = OrderOverviewFragment()
}
