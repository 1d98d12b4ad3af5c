package app.receipt.util

import android.content.Context
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/** An hour or minute as the report form lists it: two digits ("04"). */
fun Int.formatNumber(): String = toString().padStart(2, '0')

/** A report period as the form shows it: start and end date with time, in the device's language. */
fun formatTimeRange(start: LocalDateTime, end: LocalDateTime, context: Context): String {
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        .withLocale(context.resources.configuration.locales[0])
    return start.toJavaLocalDateTime().format(formatter) + " – " + end.toJavaLocalDateTime().format(formatter)
}
