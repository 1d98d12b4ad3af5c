/*
 * Draws a one-row code-entry strip as a composable: invoking an OtpRow lays out one cell per
 * position up to length and passes each cell the shared text, styling and its own colours. Whether
 * the cursor shows depends on valueState, so changing that state recomposes the row.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.receipt2.ColorPalette

/**
 * backgroundColors and textColors need at least length entries, because each cell indexes them by
 * position; shorter lists throw IndexOutOfBoundsException.
 */
private class OtpRow(
    val length: Int,
    val text: String,
    val enabled: Boolean,
    val backgroundColors: List<State<Color>>,
    val textColors: List<State<Color>>,
    val cellBackground: Color,
    val fontSize: TextUnit,
    val fontFamily: FontFamily,
    val fontWeight: FontWeight,
    val size: Dp,
    val valueState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(it: @Composable () -> Unit) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            for (idx in 0 until length) {
                val selected = valueState.value
                // Palette and transparent colours are read here but not used
                if (enabled) ColorPalette.onPrimaryColor else if (idx <= text.length) ColorPalette.primaryColor else ColorPalette.surfaceColor
                if (idx <= text.length) Color.Transparent
                // The cursor marks only the next empty cell, and only while selected and not full;
                // for example, length 6 with text "12" puts it at idx 2, and six characters show
                // none.
                val showCursor = selected && text.length < length && idx == text.length
                // Reading each colour State's value during composition ties this row to later
                // changes of that colour.
                CharView(
                    idx,
                    text,
                    cellBackground,
                    backgroundColors[idx].value,
                    fontSize,
                    fontFamily,
                    fontWeight,
                    size,
                    RoundedCornerShape(5.dp),
                    showCursor, textColors[idx].value
                )
            }
        }
    }
}
