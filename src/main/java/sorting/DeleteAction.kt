package sorting

import android.os.Parcelable
import app.location.parcel.ParcelCreator

/** One provider's availability record (cell and wifi status, elapsed time, last update), read by location.parcel.ParcelCreator(11). */
class DeleteAction(val cellStatus: Int, val wifiStatus: Int, val elapsedRealtimeNs: Long, val lastUpdateNs: Long) {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(11) as Parcelable.Creator<DeleteAction>
    }
}
