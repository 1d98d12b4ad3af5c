package app.util

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import spans.ClickSpan

/**
 * The string resource [id] with its styling; each <annotation> span becomes a [ClickSpan] named by
 * the annotation's value, which screens turn into links.
 */
fun Context.getSpannedText(id: Int): CharSequence {
    val text = SpannableString(getText(id))
    for (annotation in text.getSpans(0, text.length, Annotation::class.java)) {
        text.setSpan(ClickSpan(annotation.value), text.getSpanStart(annotation), text.getSpanEnd(annotation), text.getSpanFlags(annotation))
        text.removeSpan(annotation)
    }
    return text
}
