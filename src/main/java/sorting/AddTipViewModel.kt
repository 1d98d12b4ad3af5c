package sorting

import android.os.WorkSource

/** A throttled location request record (interval, flags, work source, tag, activity types, client), read by location.parcel.ParcelCreator(14). */
class AddTipViewModel(
    val intervalMillis: Long,
    val triggerUpdate: Boolean,
    val workSource: WorkSource?,
    val tag: String?,
    val nondefaultActivities: IntArray?,
    val requestSensorData: Boolean,
    val accountName: String?,
    val maxUpdateDelayMillis: Long,
    val contextAttributionTag: String?
)
