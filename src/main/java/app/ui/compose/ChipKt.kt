/*
 * Draws a pill-shaped chip as a Material 3 Button whose own container, elevation and border are
 * neutralized. Its look instead comes from the modifier chain, with colors picked by the selected
 * flag. A single interaction source links the Button's press state to an animated scale, so the
 * chip shrinks slightly while held.
 */
@file:JvmName("ChipKt")
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import app.ui.modifier.thenIf
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun Chip(
    modifier: Modifier,
    annotatedString: AnnotatedString,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. Passing it to Button makes the
    // Button's press events the ones that collectIsPressedAsState observes.
    val interactionSource = remember { MutableInteractionSource() }

    val targetScale = when {
        // While pressed the target is 0.96, so the chip draws at 96% of its size; on release it
        // returns to 1.
        interactionSource.collectIsPressedAsState().value -> 0.96f
        else -> 1f
    }

    // Eases toward the target over 200 ms with no delay, so both press and release animate rather
    // than jump.
    val scale by animateFloatAsState(
        targetValue = targetScale,
        label = "scale pressed",
        animationSpec = tween(200, 0, FastOutSlowInEasing),
    )

    // The border color is also used for the text
    val borderColor = if (selected) colorResource(R.color.border_chip_selected) else colorResource(R.color.border_chip_normal)
    val backgroundColor = if (selected) colorResource(R.color.bg_chip_selected) else colorResource(R.color.bg_chip_normal)

    // Transparent container colors, zero elevations and a null border keep the Button from
    // painting over the modifier-drawn background and border. Scale comes first, so the whole chip
    // shrinks together. Background and border precede the padding, so they cover the 18 dp
    // horizontal inset as well.
    Button(
        onClick = onClick,
        modifier = modifier
            .scale(scale)
            .thenIf(false) { Modifier }
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth)
            .background(backgroundColor, shape = RoundedCornerShape(percent = 50))
            .border(1.dp, SolidColor(borderColor), RoundedCornerShape(percent = 50))
            .height(ButtonDefaults.MinHeight)
            .padding(horizontal = 18.dp, vertical = 0.dp),
        contentPadding = PaddingValues(0.dp, 0.dp),
        interactionSource = interactionSource,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent, disabledContainerColor = Color.Transparent
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp, pressedElevation = 0.dp, focusedElevation = 0.dp, hoveredElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        border = null
    ) {
        Text(
            annotatedString, color = borderColor
        )
    }
}
