/*
 * Draws text filled with a horizontal gradient between two color resources, with one overload for
 * AnnotatedString and one for plain String that share the same body. Toggling enabled animates the
 * alpha between fully opaque and 0.3 instead of switching it at once.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import eu.sydania.lite.common.R

@Composable
fun GradientText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    enabled: Boolean = true
) {
    // Disabled text fades to 30% opacity, matching the plain-string overload.
    val animatedAlpha by animateFloatAsState(if (enabled) 1f else 0.3f, label = "alpha animation")

    // Rebuilt on each recomposition from the current resource colors, so theme or configuration
    // changes to food_1 and food_2 show up without extra state.
    val foodGradientBrush = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.food_1),
            colorResource(R.color.food_2)
        )
    )

    // The gradient goes through TextStyle because Text takes no brush argument, and the explicit
    // fontSize passed alongside matches the one inside the style.
    Text(
        text = text,
        modifier = modifier.alpha(animatedAlpha),
        fontSize = fontSize,
        fontWeight = fontWeight,
        style =  TextStyle(
            brush = foodGradientBrush,
            fontSize = fontSize
        )
    )
}

/**
 * Unlike the AnnotatedString overload, modifier has no default here, so String callers must supply
 * one.
 */
@Composable
fun GradientText(
    modifier: Modifier,
    text: String,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    enabled: Boolean = true
) {
    // The label only names this animation for tooling and does not change its behaviour.
    val animatedAlpha by animateFloatAsState(if (enabled) 1f else 0.3f, label = "alpha animation")


    val foodGradientBrush = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.food_1),
            colorResource(R.color.food_2)
        )
    )

    Text(
        text = text,
        modifier = modifier.alpha(animatedAlpha),
        fontSize = fontSize,
        fontWeight = fontWeight,
        style =  TextStyle(
            brush = foodGradientBrush,
            fontSize = fontSize
        )
    )
}
