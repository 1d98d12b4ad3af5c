package app.ui

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import spans.ClickSpan

/**
 * The string resource [id] with each `<annotation click="name">` part turned into a ClickSpan
 * named name, for FilterUtils.setClickHandler to attach its handler to.
 */
fun Context.getFormattedText(id: Int): SpannableString {
    val text = getText(id)
    val result = SpannableString(text)
    if (text is Spanned) {
        for (annotation in text.getSpans(0, text.length, Annotation::class.java)) {
            if (annotation.key == "click") {
                result.setSpan(ClickSpan(annotation.value), text.getSpanStart(annotation), text.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return result
}
