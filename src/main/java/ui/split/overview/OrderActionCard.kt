/*
 * Draws one tappable choice card as a full-width row. The card is a rounded, outlined box whose
 * whole surface calls onClick, with a 24 dp icon beside a title stacked over a smaller subtitle.
 * The text uses the app theme's font family, and the border and the subtitle share the palette's
 * outline colour.
 */
package ui.split.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme
import app.receipt2.ColorPalette

/** One split choice of the order overview: its icon, title and subtitle on a card that is clicked as a whole. */
@Composable
fun OrderActionCard(icon: Int, title: String, subtitle: String, onClick: () -> Unit) {
    // clip comes before clickable, so the click ripple stays inside the rounded corners. padding
    // comes after clickable, so the padded area also reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(ColorPalette.outlineColor.toULong()), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read the title
        // and subtitle text instead.
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Column {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppTheme.fontFamily)
            Text(subtitle, fontSize = 13.sp, color = Color(ColorPalette.outlineColor.toULong()), fontFamily = AppTheme.fontFamily)
        }
    }
}
