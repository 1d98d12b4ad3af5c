/*
 * Formats styled strings without losing their spans and turns click annotations into ClickSpans.
 * format edits a copy of the text one specifier at a time.
 */
package formatting

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import spans.ClickSpan

/**
 * Matches one specifier: an optional position such as 2$, then flags, width and precision, then a
 * conversion letter or %.
 */
private val formatSpecifier = Regex("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z%]")

/** String.format for styled text: each format specifier is replaced in place, so the spans stay. */
fun Spanned.format(vararg args: Any?): Spanned {
    val builder = SpannableStringBuilder(this)
    var nextArg = 0
    var start = 0
    while (true) {
        val match = formatSpecifier.find(builder, start) ?: break
        val position = match.groupValues[1]
        val text = when (match.value) {
            "%%" -> "%"
            "%n" -> "\n"
            else -> {
                // For %2$s, position is 2$ and the index is 1, so nextArg is left as it is; a
                // plain %s takes nextArg and advances it. Having fewer args than specifiers
                // throws.
                val index = position.dropLast(1).toIntOrNull()?.minus(1) ?: nextArg++
                String.format(match.value.removePrefix("%$position").let { "%$it" }, args[index])
            }
        }
        builder.replace(match.range.first, match.range.last + 1, text)
        // Scanning resumes after the inserted text, so an inserted value such as 50% is never read
        // as a specifier.
        start = match.range.first + text.length
    }
    return builder
}

/** The string resource's `<annotation click="name">` parts made into [ClickSpan]s named name. */
fun CharSequence.toSpanned(context: Context): Spanned {
    val result = SpannableString(this)
    for (annotation in result.getSpans(0, result.length, Annotation::class.java)) {
        if (annotation.key == "click") {
            result.setSpan(ClickSpan(annotation.value), result.getSpanStart(annotation), result.getSpanEnd(annotation), result.getSpanFlags(annotation))
        }
    }
    return result
}
