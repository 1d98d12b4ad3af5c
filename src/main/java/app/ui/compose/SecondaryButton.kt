/*
 * SecondaryButton places its text inside SecondaryButtonWrapper, which draws a pill-shaped
 * Material3 Button with no fill and a two-colour gradient border. Enabled state and press state
 * both animate: a disabled button fades to 0.3 alpha, and a pressed one shrinks to 0.96 scale. The
 * wrapper creates one interaction source and gives it to the Button, so the Button's own presses
 * drive the scale animation.
 */
package app.ui.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

/**
 * Passes all settings straight to the wrapper and draws the text with textStyle, which defaults to
 * 18 sp medium weight.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    enabled: Boolean = true,
    fillWidth: Boolean = true,
    textStyle: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium
    )
) {
    SecondaryButtonWrapper(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        fillWidth = fillWidth,
        backgroundColor = backgroundColor
    ) {
        Text(
            text = text,
            style = textStyle
        )
    }
}

@Composable
fun SecondaryButtonWrapper(
    modifier: Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    fillWidth: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // ---- ALPHA FOR DISABLED ----
    val baseAlpha = if (enabled) 1f else 0.3f
    // Uses the default animation spec, so switching enabled fades the alpha between 1 and 0.3
    // instead of jumping.
    val animatedAlpha by animateFloatAsState(
        targetValue = baseAlpha
    )

    // The gradient runs left to right from light_blue to earth_yellow and is rebuilt from the
    // colour resources on each recomposition.
    val borderBrush = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.light_blue),
            colorResource(R.color.earth_yellow)
        )
    )
    // remember keeps the same source across recompositions, so the press state collected from it
    // follows the Button below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // While pressed the scale moves to 0.96 over 200 ms, so a 200 dp wide button draws at about
    // 192 dp; layout size does not change.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing
        )
    )
    // Alpha and scale are added after the caller's modifier, so they act on whatever size the
    // caller sets.
    val buttonModifier = modifier
        .alpha(animatedAlpha)       // ALPHA
        .scale(scale)


    // Container, elevation and content padding are all cleared, so the visible shape comes only
    // from the inner Box; RoundedCornerShape(50) means 50 percent corners, a pill.
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        enabled = enabled,  // ← disables click when false
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.primary)
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
        contentPadding = PaddingValues(),
        interactionSource = interactionSource
    ) {
        // Background and border are applied before padding, so the 24 by 10 dp padding sits inside
        // the border.
        Box(
            modifier = Modifier
                .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier)
                .background(
                    backgroundColor,
                    RoundedCornerShape(50)
                )
                .border(
                    width = 1.dp,
                    brush = borderBrush,
                    shape = RoundedCornerShape(50)
                )
                .padding(PaddingValues(horizontal = 24.dp, vertical = 10.dp))
                .clip(RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            // Content text takes the primary colour from the Button's contentColor unless its own
            // style sets a colour.
            content()
        }
    }
}
