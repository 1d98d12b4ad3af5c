package geofence

import android.os.Parcel

/**
 * A geofence record that location.parcel.ParcelCreator(2) fills field by field after building it
 * from the parcel (the constructor reads nothing, the creator reads the fields).
 */
class GeofenceData(parcel: Parcel) {
    var name: String? = null
    var latitude = 0f
    var isStarted = false
    var longitude: String? = null
    var priority = 0
    var mUid = 0
}
