/*
 * Converts an Android Spanned into a Compose AnnotatedString. The plain characters are copied
 * once, and then each span is mapped to a SpanStyle over the same start and end offsets. Bold and
 * italic StyleSpans, underline, foreground colour, absolute size and relative size carry over.
 */
package app.util2

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.em

/**
 * Composable only because the AbsoluteSizeSpan branch reads LocalDensity.current.
 */
@Composable
fun Spanned.toAnnotatedString(): androidx.compose.ui.text.AnnotatedString {
    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
    // The full text goes in first, so the Spanned's own offsets index the builder directly and no
    // offset shifting is needed when styles are added.
    builder.append(this.toString())

    // Spans of types not listed below, and StyleSpan values other than bold or italic, are
    // dropped.
    val spans = this.getSpans(0, this.length, Any::class.java)

    // Overlapping spans each add their own style. For example, bold over 0..5 and underline over
    // 3..8 leave 3..5 both bold and underlined.
    for (span in spans) {
        val start = this.getSpanStart(span)
        val end = this.getSpanEnd(span)

        val composeStyle = when (span) {
            is StyleSpan -> {
                // BOLD_ITALIC is a single style constant, not a bold span plus an italic span, so
                // it needs its own branch that sets both weight and slant.
                when (span.style) {
                    Typeface.BOLD -> androidx.compose.ui.text.SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                    Typeface.ITALIC -> androidx.compose.ui.text.SpanStyle(fontStyle = androidx.compose.ui.text.font.FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> androidx.compose.ui.text.SpanStyle(
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontStyle = androidx.compose.ui.text.font.FontStyle.Italic
                    )
                    else -> null
                }
            }
            is UnderlineSpan -> androidx.compose.ui.text.SpanStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline)
            is ForegroundColorSpan -> androidx.compose.ui.text.SpanStyle(color = androidx.compose.ui.graphics.Color(span.foregroundColor))
            is android.text.style.AbsoluteSizeSpan -> {
                // The span size is treated as pixels and converted to sp with the current density.
                val textUnit = with(LocalDensity.current) { span.size.toSp() }
                // Worked example: a 24px span at density 2 with font scale 1 becomes 12sp.
                androidx.compose.ui.text.SpanStyle(fontSize = textUnit)
            }
            is android.text.style.RelativeSizeSpan -> androidx.compose.ui.text.SpanStyle(fontSize = span.sizeChange.em)
            else -> null
        }

        composeStyle?.let {
            builder.addStyle(it, start, end)
        }
    }

    return builder.toAnnotatedString()
}
