/*
 * Draws a two-cell toggle with an icon in each cell and a gradient highlight that slides between
 * them. The checked flag drives three animations: the two icon tints swap colours, and a bias
 * moves from -1 to 1, which a derived alignment turns into the highlight's position. A click
 * reports the flipped value through onCheckedChange, and the highlight moves only after the caller
 * passes the new checked value back in.
 */
package app.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun selector(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    val selectedIconTint by animateColorAsState(colorResource(id = if (checked) R.color.white else R.color.primary_contrast))
    val unSelectedIconTint by animateColorAsState(colorResource(id = if (checked) R.color.primary_contrast else R.color.white))

    // Bias -1 places the highlight on the start cell and 1 on the end cell; when the outer box
    // wraps the two 48dp cells, the offset is (96 - 48) * (1 + bias) / 2, so bias 0 halfway
    // through the animation puts it 24dp in.
    val target = if (checked) 1f else -1f
    val animatedTarget = animateFloatAsState(target, label = "")
    // Keyed on the State object rather than its value, so the derived alignment is created once
    // and re-reads the animated value on each frame.
    val alignment by remember(animatedTarget) {
        derivedStateOf {
            BiasAlignment(horizontalBias = animatedTarget.value, verticalBias = 0f)
        }
    }

    val gradientBrush = Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.card_start),
            colorResource(id = R.color.card_end)
        )
    )


    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .border(1.dp, gradientBrush, RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .clickable { onCheckedChange(!checked) }
    ) {
        // Sliding background
        Box(
            Modifier
                .size(selectorWidth, selectorHeight)
                .background(gradientBrush)
                .align(alignment)
        )
        // Foreground icons
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(width = selectorWidth, height = selectorHeight)

            ) {
                Icon(
                    painterResource(id = R.drawable.thunder_card_spend),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = selectedIconTint
                )
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(
                        width = selectorWidth,
                        height = selectorHeight
                    )

            ) {
                Icon(
                    painterResource(id = R.drawable.thunder_card_recruitment),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = unSelectedIconTint
                )
            }
        }
    }
}

/**
 * Size of each icon cell and of the sliding highlight; the row holds two cells, so the toggle is
 * twice this width.
 */
val selectorWidth = 48.dp
val selectorHeight = 56.dp
