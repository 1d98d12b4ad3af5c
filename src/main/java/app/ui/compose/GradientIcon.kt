/*
 * Draws a drawable icon filled with a horizontal gradient between two color resources by painting
 * BrushDrawLambda over it.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import eu.sydania.lite.common.R

@Composable
fun GradientIcon(
    modifier: Modifier,
    @DrawableRes iconRes: Int
) {
    val startColor = colorResource(R.color.food_1)
    val endColor = colorResource(R.color.food_2)
    // With no keys, the brush keeps the colors read on the first composition.
    val gradientBrush = remember {
        Brush.horizontalGradient(
            listOf(
                startColor,
                endColor
            )
        )
    }

    // The alpha-below-1 layer isolates the icon, so SrcAtop blends only with the icon's pixels,
    // not with what lies behind it.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier
            .graphicsLayer(alpha = 0.99f)
            .drawWithCache(remember { BrushDrawLambda(gradientBrush) })
    )

}
