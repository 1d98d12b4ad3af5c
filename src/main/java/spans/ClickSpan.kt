package spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(val clickName: String) : ClickableSpan() {

    var listener: ((String, Map<String, String>?) -> Unit)? = null

    /**
     * Clicks do nothing until a listener is set; its callback receives this span's click name.
     */
    override fun onClick(widget: View) {
        listener?.invoke(clickName, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leaves the text as it is: no link color, no underline
    }
}
