/*
 * Draws one string as a single centred Text, styled with the colour, size, weight and font family
 * given at construction, so one instance styles each cell alike.
 */
package app.ui2

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

private class CharLambda(
    val modifier: Modifier,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val fontFamily: FontFamily
) {
    @Composable
    operator fun invoke(char: String) {
        // wrapContentHeight lets the text take its own height and be centred vertically when the
        // modifier gives it more room.
        Text(
            text = char,
            modifier = modifier.wrapContentHeight(),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
    }
}
