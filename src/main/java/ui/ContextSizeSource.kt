/*
 * Resolves a square size from the display metrics of the context, using the longer screen side for
 * both width and height.
 */
package ui

import android.content.Context
import coil.size.Dimension
import kotlin.math.max

class ContextSizeSource(
    val context: Context,
): SizeSource {

    override suspend fun resolve(): Size {
        return with(context.resources.displayMetrics) {
            // For example, 1080 by 2400 pixels gives 2400 by 2400.
            Dimension.Pixels(max(widthPixels, heightPixels)).let { Size(it, it) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeSource && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
