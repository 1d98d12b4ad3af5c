/*
 * Navigation item for the add-tip screen that carries the amount in cents. It is parcelled by hand
 * as a single long. It names the route "add_tip" and creates a fresh AddTipFragment each time.
 */
package app.addtip

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R

data class AddTipKey(
    val amountCents: Long,
) : FragmentNavItem() {

    override val route: String
        get() = "add_tip"

    /**
     * The first element is the given viewMode, which may be null; the second is the localized
     * add-tip title.
     */
    override fun titleAndSubtitle(context: Context, viewMode: String?): Pair<String?, String> {
        val title = context.getString(R.string.addtip_title)
        return Pair(
            viewMode,
            title
        )
    }

    override fun createFragment(): Fragment {
        return AddTipFragment()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only amountCents is written. Any new field must be written here and read in createFromParcel
     * in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(amountCents)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddTipKey> = object : Parcelable.Creator<AddTipKey> {
            override fun createFromParcel(parcel: Parcel): AddTipKey {
                return AddTipKey(
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AddTipKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
