/*
 * Draws a block arrow on a Canvas and can move it back and forth along the direction it points.
 * The infinite transition gives a pixel-free shift, which becomes a dp offset on the modifier. The
 * shape is always drawn pointing down and is rotated for Left.
 */
package app.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An arrow of [size] pointing in [direction]. When [animate] is set it moves [offset] towards that
 * direction and back, one way taking [durationMillis].
 */
@Composable
fun AnimatedArrow(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color,
    animate: Boolean,
    durationMillis: Int,
    offset: Dp,
    direction: ArrowDirection,
) {
    // The shift runs linearly from 0 to offset and then reverses; with offset 8.dp and 600 ms it
    // reaches 8 at 600 ms and is back at 0 at 1200 ms. Without animation it stays 0.
    val shift = if (animate) {
        rememberInfiniteTransition(label = "arrow").animateFloat(
            initialValue = 0f,
            targetValue = offset.value,
            animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Reverse),
            label = "arrowShift",
        ).value
    } else 0f
    // Left moves along negative x, Down along positive y, so the arrow nudges towards the side it
    // points to.
    val moved = when (direction) {
        ArrowDirection.Left -> modifier.offset(x = (-shift).dp)
        ArrowDirection.Down -> modifier.offset(y = shift.dp)
    }
    // The offset comes before size, so it moves the drawing without changing its size.
    Canvas(moved.size(size)) {
        // Drawn pointing down, then turned a quarter for Left.
        rotate(if (direction == ArrowDirection.Left) 90f else 0f) {
            val w = this.size.width
            val h = this.size.height
            // A shaft spans 35% to 65% of the width down to 55% of the height, and a head spans
            // 10% to 90% with its tip at the bottom centre; at 100 by 100 px the tip is at (50,
            // 100).
            val arrow = Path().apply {
                moveTo(w * 0.35f, 0f)
                lineTo(w * 0.65f, 0f)
                lineTo(w * 0.65f, h * 0.55f)
                lineTo(w * 0.9f, h * 0.55f)
                lineTo(w * 0.5f, h)
                lineTo(w * 0.1f, h * 0.55f)
                lineTo(w * 0.35f, h * 0.55f)
                close()
            }
            drawPath(arrow, color)
        }
    }
}
