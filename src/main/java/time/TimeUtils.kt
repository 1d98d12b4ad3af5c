/*
 * Splits an epoch time into GMT calendar fields packed into a WarningTip, and a null time means
 * the current moment. Day of week and month are looked up in arrays from OperatorUtil.values.
 */
package time

import app.cache.OperatorUtil
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun fromMillis(timeMillis: Long?): WarningTip {
        val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)
        if (timeMillis != null) {
            calendar.timeInMillis = timeMillis
        }

        // In GMT both the zone and daylight offsets are zero, so the last field equals the
        // calendar's millis.
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return WarningTip(
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.HOUR_OF_DAY),
            OperatorUtil.values(7)[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7],
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.DAY_OF_YEAR),
            OperatorUtil.values(12)[calendar.get(Calendar.MONTH)],
            calendar.get(Calendar.YEAR),
            calendar.timeInMillis + offset
        )
    }
}
