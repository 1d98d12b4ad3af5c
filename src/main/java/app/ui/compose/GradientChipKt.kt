/*
 * Draws a pill-shaped tappable chip: a Material Button stripped of its own colour, elevation and
 * padding wraps a Box whose background brush paints the face. The brush is an emerald gradient
 * when highlighted and a solid colour otherwise. The button's interaction source is also read for
 * its pressed state, which drives a short shrink animation. String labels reach the
 * AnnotatedString version through the overload and the GradientChipText alias. @file:JvmName fixes
 * the class name Java sees as GradientChipKt.
 */
@file:JvmName("GradientChipKt")
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.util2.toAnnotatedStringPlain
import eu.sydania.lite.R

@Composable
fun GradientChip(
    modifier: Modifier,
    text: AnnotatedString,
    highlighted: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // horizontalGradient runs left to right through the list, so the end resource sits on the left
    // and the start resource on the right. The gradient is built on every composition, even for
    // chips that are not highlighted.
    val highlightedGradient = Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.emerald_highlight_end),
            colorResource(id = R.color.emerald_highlight_start),
        )
    )
    // Remembered so the same source survives recomposition. It is passed to the Button below,
    // which emits the press interactions collected here.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Shrinks the chip slightly while it is pressed
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        animationSpec = tween(200, easing = FastOutSlowInEasing),
    )
    // Highlighted chips ignore the caller's color and use the gradient. All others fill with that
    // color.
    val gradientChipBrush: Brush = if(highlighted) highlightedGradient else SolidColor(color)
    // A transparent container, zero elevation in every state and empty content padding leave all
    // drawing to GradientChipContent. RoundedCornerShape(50) means 50 percent corners, a pill that
    // matches the content's background shape.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        contentPadding = PaddingValues(),
        interactionSource = interactionSource,
        modifier = modifier.scale(scale),
    ) {
        GradientChipContent(
            highlighted = highlighted,
            gradientChipBrush = gradientChipBrush,
            text = text
        )
    }
}

@Composable
fun GradientChip(
    modifier: Modifier,
    text: String,
    highlighted: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // Converts the label with toAnnotatedStringPlain and delegates, so both overloads share one
    // look and press behaviour.
    GradientChip(
        modifier = modifier,
        text = text.toAnnotatedStringPlain(),
        highlighted = highlighted,
        color = color,
        onClick = onClick,
    )
}

/** The chip with a plain-text label, under the name its Java and dispatch callers use. */
@Composable
fun GradientChipText(
    modifier: Modifier,
    text: String,
    highlighted: Boolean,
    color: Color,
    onClick: () -> Unit
) = GradientChip(modifier = modifier, text = text, highlighted = highlighted, color = color, onClick = onClick)

/** The chip's face: the brush fills the pill and the label sits centred on it, white and bolder when highlighted. */
@Composable
fun GradientChipContent(highlighted: Boolean, gradientChipBrush: Brush, text: AnnotatedString) {
    // Background comes before padding in the chain, so the brush also fills the 16dp by 8dp
    // padding around the label.
    Box(
        modifier = Modifier.background(gradientChipBrush, RoundedCornerShape(50)).padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (highlighted) Color.White else Color.Black,
            fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
