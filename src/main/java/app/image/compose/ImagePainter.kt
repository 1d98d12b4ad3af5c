package app.image.compose

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter

/** A composable image's painter, fed by its request's target. */
interface ImagePainter {
    fun toPainter(drawable: Drawable): Painter

    fun updateState(state: LoadingState)
}

/** The request is running; [painter] shows the placeholder, if any. */
data class LoadingState(val painter: Painter?)
