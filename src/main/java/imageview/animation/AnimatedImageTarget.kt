/*
 * Shows image-load results in an ImageView and keeps any Animatable drawable running only between
 * lifecycle onStart and onStop. Success, error and placeholder callbacks all go through
 * setDrawable. The lifecycle callbacks flip isStarted and re-sync the current animation.
 */
package imageview.animation

import imageloading.Disposable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedImageTarget(
    val imageView: ImageView,
) : Disposable,
    DefaultLifecycleObserver,
    ImageTarget {

        override fun onSuccess(result: Drawable?) = setDrawable(drawable = result)

        override fun onError(result: Drawable?) = setDrawable(drawable = result)

        override fun onStart2(placeholder: Drawable?) = setDrawable(drawable = placeholder)

    /**
     * Starts false, so a drawable set before onStart stays stopped until the lifecycle starts.
     */
    var isStarted = false

    /**
     * Equality and hashCode depend on imageView alone, so two targets wrapping the same view count
     * as one key in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is AnimatedImageTarget && imageView == other.imageView)
    }

    override fun hashCode() = imageView.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    // Runs the current drawable's animation only while the lifecycle is started.
    fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) animatable.start() else animatable.stop()
    }
}
