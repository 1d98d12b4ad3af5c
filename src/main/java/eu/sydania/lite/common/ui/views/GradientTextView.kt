/*
 * A text view that colors each non-null text it receives with the sydania_grad1 to sydania_grad2
 * gradient, applying it at once when layout is current and otherwise handing it to a layout-change
 * listener.
 */
package eu.sydania.lite.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import eu.sydania.lite.R
import app.ui2.LayoutChangeListener
import app.util2.setGradientText
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    /**
     * TextView's constructor also calls this before layout, so text set from XML takes the
     * listener path.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Null text skips both the gradient and the listener.
        text?.run {
            // The gradient needs the laid-out size, so wait for layout if it is not done yet
            if (isLaidOut && !isLayoutRequested) setGradientText(
                this,
                R.color.sydania_grad1,
                R.color.sydania_grad2
            )
            else addOnLayoutChangeListener(
                LayoutChangeListener(
                    this@GradientTextView,
                    this,
                    0
                )
            )
        }
    }
}
