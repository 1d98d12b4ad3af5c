/*
 * Describes the navigation entry for the force-update screen. It has a fixed route, does not reset
 * navigation, uses the passed tag as its title and creates a new ForceUpdateFragment each time.
 * Only updateState is written to a parcel, and CREATOR comes from ParcelCreator with 29.
 */
package app.compose2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.commerce.ParcelableToken as UpdateState
import app.flow.actions.FragmentNavItem
import app.model.ParcelCreator

class ForceUpdateDestination(val updateState: UpdateState) : FragmentNavItem() {
    override val route: String
        get() = "force_update_screen"

    override fun resetsNavigation(): Boolean
        = false

    override fun titleAndSubtitle(context: Context, tag: String?): Pair<String?, String?> {
        return Pair(tag, null)
    }

    override fun createFragment(): Fragment = ForceUpdateFragment()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(29) as Parcelable.Creator<ForceUpdateDestination>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(updateState, flags)
    }
}
