package app.ui.totalsum

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The main screen's checkout bottom bar: it holds the total-sum Compose bar (main_compose_view)
 * and shows only under screens whose key shows the bottom bar (MainActivityCallback 3).
 */
class CheckoutBottomBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
