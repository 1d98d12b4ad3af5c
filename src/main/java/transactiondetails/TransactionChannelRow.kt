/*
 * Shows a small label for the transaction channel, made of a device icon, a 4dp gap and a text
 * line. Callers can change the icon size, text size and color, and the one color is used for both
 * the icon tint and the text.
 */
package transactiondetails

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import eu.sydania.lite.R
import app.receipt2.AppTheme

/**
 * The default color is read from a resource inside the composable call, so it follows the current
 * resource setup whenever no color is given.
 */
@Composable
fun TransactionChannelRow(
    iconSize: Dp = 16.dp,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 10.sp,
    color: Color = colorResource(R.color.onBackgroundSecondaryText)
) {
    // The string is read once and used as both the icon's content description and the shown text.
    val transactionChannelText =
        stringResource(R.string.transaction_channel)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_device_24px),
            contentDescription = transactionChannelText,
            modifier = Modifier.size(iconSize),
            tint = color
        )
        // This fixed gap keeps the same spacing whatever iconSize or fontSize is passed in.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = transactionChannelText,
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
            letterSpacing = 0.1.sp
        )
    }
}
