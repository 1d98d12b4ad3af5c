/*
 * Describes the end-of-shift screen as a navigation destination: a fixed route, a title and
 * subtitle read from string resources, and a factory that creates its fragment. Because it is an
 * object, it is a singleton. Its Parcelable methods write one int so that it can travel in a
 * parcel and come back as the same instance.
 */
package app.zennemex

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import eu.sydania.lite.R
import app.flow.actions.FragmentNavItem

object ZenneMexFeature : FragmentNavItem() {

    override val route: String get() = "end_of_shift"

    override fun titleAndSubtitle(context: Context, dialogKey: String?): Pair<String, String> {
        return Pair(
            context.getString(R.string.navigate_from),
            context.getString(R.string.end_of_shift)
        )
    }

    /**
     * Each call builds a new fragment; no fragment is cached here.
     */
    override fun createFragment(): Fragment {
        return ZenneMexFragment()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is only a marker for createFromParcel to read back; nothing checks it.
        dest.writeInt(1)
    }

    // Singleton: reading consumes the marker written by writeToParcel and returns the one instance.
    @JvmField
    val CREATOR = object : Parcelable.Creator<ZenneMexFeature> {
        override fun createFromParcel(source: Parcel): ZenneMexFeature {
            source.readInt()
            return ZenneMexFeature
        }

        override fun newArray(size: Int): Array<ZenneMexFeature?> = arrayOfNulls(size)
    }
}
