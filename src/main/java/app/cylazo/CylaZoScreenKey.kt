/*
 * Describes the code-entry screen as a navigation destination. It is a singleton with the route
 * "easy_login_screen", the login title with no subtitle, and a factory for CylaZoFragment. It is
 * Parcelable so it can be saved and restored: writeToParcel writes one int, and CREATOR reads that
 * int back so that reads and writes stay in step.
 */
package app.cylazo

import eu.sydania.lite.R
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem

object CylaZoScreenKey : FragmentNavItem() {
    override val route: String get() = "easy_login_screen"

    override fun titleAndSubtitle(context: Context, argument: String?) = Pair(context.getString(R.string.login_title), null)

    override fun createFragment(): Fragment = CylaZoFragment()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CylaZoScreenKey> =
        object : Parcelable.Creator<CylaZoScreenKey> {
            // Always returns the singleton, so a restored key is the same object as
            // CylaZoScreenKey.
            override fun createFromParcel(parcel: Parcel): CylaZoScreenKey = CylaZoScreenKey.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<CylaZoScreenKey?> {
                return arrayOfNulls(size)
            }
        }
}
