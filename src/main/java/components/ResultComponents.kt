package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import eu.sydania.lite.R

/** A formatted amount in the app's blue-to-purple gradient lettering, which reads on the pale result backgrounds. */
@Composable
fun AmountText(text: CharSequence, fontWeight: FontWeight, fontSize: TextUnit) = Text(
    text = text.toString(), fontWeight = fontWeight, fontSize = fontSize,
    style = TextStyle(brush = Brush.horizontalGradient(listOf(colorResource(R.color.gradient_start), colorResource(R.color.gradient_end)))),
)

/** A round icon action with its label below; a disabled one does not react to taps. */
@Composable
fun ResultIconButton(
    modifier: Modifier,
    iconRes: Int,
    labelRes: Int,
    disabled: Boolean,
    iconRotation: Float,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.clickable(enabled = !disabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp).rotate(iconRotation),
            tint = if (disabled) Color.Gray else Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = stringResource(labelRes), color = colorResource(R.color.text_default), fontSize = 14.sp)
    }
}
