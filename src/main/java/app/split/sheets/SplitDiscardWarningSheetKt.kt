/*
 * Lays out the discard-warning bottom sheet as one centered column: a drag handle, a title, body
 * text, a pill-shaped confirm button and a plain text cancel link. It only renders and forwards
 * taps, so the caller's lambdas decide what discard and resume do. Strings and colors come from
 * resources and ColorPalette.
 */
@file:JvmName("SplitDiscardWarningSheetKt")
package app.split.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import eu.sydania.lite.R

/**
 * Bottom sheet content: title and body text, then a full-width button that
 * fires [onDiscard] and a text button that fires [onResume].
 */
@Composable
fun SplitDiscardWarningSheet(
    onDiscard: () -> Unit,
    onResume: () -> Unit,
) {
    // background comes before navigationBarsPadding, so the white rounded surface also fills the
    // navigation bar inset below the content. The 22dp horizontal padding is applied last and only
    // insets the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .navigationBarsPadding()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))
        // Drag handle: a 40 by 4 dp bar whose CircleShape background fully rounds both ends.
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .background(colorResource(R.color.neutral_stroke), CircleShape),
        )
        Spacer(Modifier.height(22.dp))
        // Color(ULong) reads the palette value as Compose's packed color representation, so the
        // ColorPalette fields must hold packed Color values rather than plain ARGB integers.
        Text(
            text = stringResource(R.string.split_discard_warning_title),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily,
            color = Color(ColorPalette.backgroundColor.toULong()),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.split_discard_warning_body),
            fontSize = 15.sp,
            fontFamily = AppTheme.fontFamily,
            color = Color(ColorPalette.outlineColor.toULong()),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // Modifier order matters here. clip before background gives the pill shape and bounds the
        // ripple. clickable before padding makes the whole button tappable, including the 16dp
        // above and below the text. RoundedCornerShape(50) means 50 percent, so a button 56dp tall
        // would get 28dp corners.
        Text(
            text = stringResource(R.string.split_discard_warning_confirm),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(50))
                .background(Color(ColorPalette.secondaryColor.toULong()))
                .clickable(onClick = onDiscard)
                .padding(vertical = 16.dp),
        )
        Spacer(Modifier.height(8.dp))
        // clickable sits before padding, so the 16dp around the label is part of the touch area.
        Text(
            text = stringResource(R.string.split_discard_warning_cancel),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
            modifier = Modifier
                .clickable(onClick = onResume)
                .padding(16.dp),
        )
        // Bottom gap between the cancel link and the sheet's lower edge.
        Spacer(Modifier.height(8.dp))
    }
}
