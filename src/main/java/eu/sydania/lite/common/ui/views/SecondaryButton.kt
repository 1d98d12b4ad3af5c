/*
 * A Material button whose label gets the same two-color gradient as GradientTextView, applied
 * immediately after a finished layout or deferred to a layout-change listener.
 */
package eu.sydania.lite.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import eu.sydania.lite.R
import app.ui2.LayoutChangeListener
import app.util2.setGradientText

class SecondaryButton(context: Context, attrs: AttributeSet?) :
    MaterialButton(context, attrs, 0) {
    /**
     * Button setup calls this during construction too, when the view is not laid out yet.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        text?.run {
            // The gradient needs the laid-out size, so wait for layout if it is not done yet
            if (isLaidOut && !isLayoutRequested) setGradientText(
                this,
                R.color.sydania_grad1,
                R.color.sydania_grad2
            )
            else addOnLayoutChangeListener(
                LayoutChangeListener(
                    this@SecondaryButton,
                    this,
                    1
                )
            )
        }
    }
}
