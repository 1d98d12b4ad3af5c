package sorting

import android.os.Parcelable
import app.location.parcel.ParcelCreator

/** An activity type with its transition type, read by location.parcel.ParcelCreator(15). */
class VersionRange(val activityType: Int, val transitionType: Int) {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(15) as Parcelable.Creator<VersionRange>
    }
}
