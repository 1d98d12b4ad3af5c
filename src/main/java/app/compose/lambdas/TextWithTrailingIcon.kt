/*
 * Lays out a single line of 13sp text, followed by a caller-supplied icon composable, in a
 * full-width row centred vertically. A small helper applies Modifier.size from integer dp values.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme

/** Single-line text followed by a trailing icon, vertically centered in a full-width row. */
@Composable
@JvmName("TextWithTrailingIcon")
fun TextWithTrailingIcon(
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    text: String,
    icon: @Composable () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
            // weight(1f, fill = false) measures the text after the icon and limits it to the space
            // left over, so a long string is ellipsized while the icon stays visible right after
            // it.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false).padding(end = spacing),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTheme.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

        // The gap before the icon is the text's end padding plus this spacer, which is 16dp with
        // the default spacing of 8dp.
        Spacer(modifier = Modifier.width(spacing))
        icon()
    }
}

/** [Modifier.size] of [width] by [height] dp for Java callers (Kotlin mangles the name of the Dp form). */
fun sizeDp(modifier: Modifier, width: Int, height: Int): Modifier = modifier.size(width.dp, height.dp)
