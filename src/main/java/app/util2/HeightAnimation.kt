package app.util2

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates [view]'s height between 0 and [targetHeight]: [kind] 1 grows it open (ending at
 * WRAP_CONTENT), 0 shrinks it shut (ending GONE).
 */
class HeightAnimation(private val view: View, private val targetHeight: Int, private val kind: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (kind == 1) {
            view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        } else if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
