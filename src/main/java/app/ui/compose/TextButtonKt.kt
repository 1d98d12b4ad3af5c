/*
 * Wraps Material 3's TextButton in a pill-shaped button that fades when disabled and shrinks
 * slightly while pressed, with an optional icon before the label. One interaction source is shared
 * by the inner button and the scale animation, so the same touches that the button handles also
 * drive the shrink. The JvmName annotation fixes the Java-facing class name as TextButtonKt.
 */
@file:JvmName("TextButtonKt")
package app.ui.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Has the same name as Material's TextButton. The inner call resolves to Material's version
 * because only that one takes shape, interactionSource and content. A non-null kind is used as a
 * drawable resource id for the leading icon.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    kind: Int? = null,
    onClick: () -> Unit,
) {
    // A disabled button animates to 30% opacity with the default spring, not the tween used for
    // pressing.
    val alpha by animateFloatAsState(targetValue = if (enabled) 1f else 0.3f)

    // remember keeps one source across recompositions. A fresh source on each pass would drop the
    // pressed state mid-gesture.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // While pressed, the button eases to 96% of its size over 200 ms, then eases back on release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)
    )

    TextButton(
        onClick = onClick,
        modifier = modifier
            .alpha(alpha)
            .scale(scale),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        interactionSource = interactionSource,
        content = {
            if (kind != null) {
                // contentDescription is null, so accessibility services announce only the label.
                // The icon and text share one color.
                Icon(
                    painter = painterResource(kind),
                    contentDescription = null,
                    tint = color
                )
            }
            Text(text = text, color = color)
        }
    )
}
