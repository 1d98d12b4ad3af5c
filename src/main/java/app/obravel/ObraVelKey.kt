/*
 * Navigation key for the shift result screen. It carries the ShiftInfo, creates ObraVelFragment,
 * and parcels itself by writing only that ShiftInfo.
 */
package app.obravel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.event.ShiftInfo
import app.flow.actions.FragmentNavItem
import app.model.ParcelCreator
import eu.sydania.lite.R

data class ObraVelKey(val shiftInfo: ShiftInfo) : FragmentNavItem() {
    /**
     * The route is unique per shift; for example, id 42 gives "shift_success_42".
     */
    override val route: String = "shift_success_" + shiftInfo.id


    override fun titleAndSubtitle(context: Context, tip: String?): Pair<String, String> {
        return Pair(
            context.getString(R.string.shift_success_title),
            context.getString(R.string.analytics_shift_success)
        )
    }


    override fun createFragment(): Fragment {
        return ObraVelFragment()
    }


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only shiftInfo is written, so it is all the key keeps when it is parceled.
        this.shiftInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObraVelKey> = ParcelCreator(27) as Parcelable.Creator<ObraVelKey>
    }
}
