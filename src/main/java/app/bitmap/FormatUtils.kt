/*
 * Holds an English date-time pattern and two string helpers: one joins text with a mask separator,
 * the other builds six-character alphanumeric IDs.
 */
package app.bitmap

import java.time.format.DateTimeFormatter
import java.util.Locale

object FormatUtils {
    val DATE_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm:ss", Locale.ENGLISH)

    fun appendMask(cur: String, appended: String): String {
        return buildString {
            append(cur)
            // This checks the builder after cur is appended, so an empty cur gives appended alone,
            // while "ab" and "cd" give "abxxxxxxcd".
            if (isNotEmpty()) {
                append("xxxxxx")
            }
            append(appended)
        }
    }

    fun randomId(): String {
        val charPool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..6).map { charPool.random() }.joinToString("")
    }
}
