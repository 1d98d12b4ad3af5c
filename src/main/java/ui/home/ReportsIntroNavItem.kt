/*
 * Navigation entry for the reports list screen. It creates a new ReportsIntroFragment, takes its
 * title and subtitle from string resources, and uses the route "reports_list". It carries no
 * fields of its own: writing to a parcel stores a single int, and reading back is left to CREATOR.
 */
package ui.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel2.SwitchingParcelCreator
import eu.sydania.lite.R

class ReportsIntroNavItem() : FragmentNavItem() {
    override fun createFragment(): Fragment = ReportsIntroFragment()

    override fun titleAndSubtitle(
        context: Context,
        displayName: String?
    ): Pair<String, String?> {
        return Pair(
            context.getString(R.string.report_details_menu_title),
            context.getString(R.string.analytics_screen_report_list)
        )
    }

    override val route get() = "reports_list"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportsIntroNavItem> = SwitchingParcelCreator(10)

        /**
         * This is a shared instance, but createFragment still returns a fresh fragment on every
         * call.
         */
        @JvmField
        val instance = ReportsIntroNavItem()
    }
}
