/*
 * Draws a round quick-action button with a text label below it. A white disc with a purple
 * gradient ring holds either a GradientIcon or a plain Image, and the button scales down on press.
 * One MutableInteractionSource links the two parts: the Button reports presses into it and the
 * scale animation reads them back.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme
import eu.sydania.lite.R

@Composable
internal fun ReceiptButton(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes iconTextResId: Int,
    iconIsCustom: Boolean = false,
    iconSize: Dp = 29.dp,
    onClickListener: () -> Unit,
) {
    val backgroundColor: Color = colorResource(R.color.meshGradient_end_purple)
    val centerColor: Color = colorResource(R.color.meshGradient_center_purple)
    // Remembered with no keys, so the gradient is built once from the colors read at first
    // composition. It keeps them across later recompositions even if the resources resolve
    // differently.
    val brush: Brush = remember {
        Brush.horizontalGradient(
            listOf(
                backgroundColor,
                centerColor,
            )
        )
    }
    // This instance is passed to the Button below. Without sharing it, the press state read for
    // the scale would never change.
    val interactionSource = remember { MutableInteractionSource() }
    // Shrinks the button slightly while it is pressed
    val scale by animateFloatAsState(
        targetValue = if (interactionSource.collectIsPressedAsState().value) 0.96f else 1f,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = "receipt button scale"
    )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier.scale only changes drawing, not layout. When pressed, the 55dp circle draws at
        // 0.96, about 52.8dp, easing in over 200ms, while its slot stays 55dp. All elevations are
        // zero, so no shadow appears in any state.
        Button(
            onClick = { onClickListener() },
            modifier = Modifier
                .size(55.dp)
                .scale(scale),
            shape = CircleShape,
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp,
            ),
            contentPadding = PaddingValues(),
            interactionSource = interactionSource,
        ) {
            // Empty contentPadding lets this Box fill the button. Its 60dp request is held to the
            // button's 55dp by incoming constraints, since Modifier.size respects them.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .background(color = Color.White, shape = CircleShape)
                    .border(
                        width = 2.dp,
                        brush = brush,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // iconIsCustom picks GradientIcon for the drawable; otherwise it is drawn as-is
                // with painterResource. Both use iconSize, which is 29dp by default.
                if (iconIsCustom) GradientIcon(
                    modifier = Modifier.size(iconSize),
                    iconRes = icon,
                )
                else Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                )
            }
        }
        // The label sits 8dp under the button and is centered by the Column's horizontal
        // alignment.
        Text(
            text = stringResource(iconTextResId),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.receipt_quick_action_text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTheme.fontFamily,
        )
    }
}
