package app.cache

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Contains a [drawable] as well as the [fromCache] flag.
 */
class DrawableResult(
    drawable: BitmapDrawable,

    /**
     * Indicates if it was retrieved from cache.
     */
    val fromCache: Boolean
) {

    /**
     * Exposed as a plain Drawable, though construction accepts only a BitmapDrawable.
     */
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult && drawable == other.drawable && fromCache == other.fromCache
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal results hash alike.
        return drawable.hashCode() * 31 + fromCache.hashCode()
    }
}
