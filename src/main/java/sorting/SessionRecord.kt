package sorting

import com.google.android.gms.internal.location.zzek

/** A geofencing request (geofences, initial trigger, tag), read by location.parcel.ParcelCreator(20). */
class SessionRecord(val geofences: List<zzek>?, val initialTrigger: Int, val tag: String?)
