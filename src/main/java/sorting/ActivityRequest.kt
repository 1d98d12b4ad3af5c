package sorting

import com.google.android.gms.location.LocationRequest

/** A location-settings request (the requests, always-show flag, BLE flag), read by location.parcel.ParcelCreator(8). */
class ActivityRequest(val requests: List<LocationRequest>?, val alwaysShow: Boolean, val needBle: Boolean)
