/*
 * Registers the deep-link intro screen as a navigation item that builds DeeplinkIntroFragment and
 * never resets navigation. As an object, it parcels as a single int, which CREATOR reads and
 * discards before returning the same instance.
 */
package app.deeplink.intro

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.R
import app.flow.actions.FragmentNavItem

object DeeplinkIntroRoute : FragmentNavItem() {

    override val route = "deep_link_intro"

    override fun resetsNavigation(): Boolean = false

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    /**
     * The title is screenId as given, possibly null; the subtitle is always the intro string.
     */
    override fun titleAndSubtitle(context: Context, screenId: String?): Pair<String?, String> {
        return Pair(
            screenId,
            context.getString(R.string.linking_your_app_intro)
        )
    }

    override fun createFragment(): Fragment = DeeplinkIntroFragment()

    // Reads back the marker written by writeToParcel and returns the single instance
    @JvmField
    val CREATOR: Parcelable.Creator<DeeplinkIntroRoute> = object : Parcelable.Creator<DeeplinkIntroRoute> {
        override fun createFromParcel(source: Parcel): DeeplinkIntroRoute {
            source.readInt()
            return DeeplinkIntroRoute
        }

        override fun newArray(size: Int): Array<DeeplinkIntroRoute?> = arrayOfNulls(size)
    }
}
