package imageview.animation

import android.graphics.drawable.Drawable

/**
 * Receives an image request's placeholder, result or error drawable. A target that is also a
 * lifecycle observer (its own onStart(owner)) takes the placeholder in [onStart2].
 */
interface ImageTarget {
    fun onStart(drawable: Drawable?) = onStart2(drawable)

    fun onStart2(placeholder: Drawable?) {}

    fun onError(drawable: Drawable?) {}

    fun onSuccess(drawable: Drawable?) {}
}
