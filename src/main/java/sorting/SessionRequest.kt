package sorting

import android.os.WorkSource
import com.google.android.gms.internal.location.zze

/** A current-location request record, read by location.parcel.ParcelCreator(17). */
class SessionRequest(
    val maxUpdateAgeMillis: Long,
    val granularity: Int,
    val priority: Int,
    val durationMillis: Long,
    val bypass: Boolean,
    val throttleBehavior: Int,
    val workSource: WorkSource?,
    val impersonation: zze?
)
