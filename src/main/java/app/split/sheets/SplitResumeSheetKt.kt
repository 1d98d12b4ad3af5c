/*
 * Lays out the bottom sheet that offers to continue a split payment: a drag handle, a title, a
 * line showing how much has been paid out of the order total, a pay button and a close link.
 * Amounts arrive as cents and go through one formatter kept across recompositions. Taps are
 * forwarded unchanged to the caller's lambdas.
 */
@file:JvmName("SplitResumeSheetKt")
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.compose.ctaButton
import app.receipt2.AppTheme
import app.receipt2.ColorPalette

import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.R

/**
 * Bottom sheet content for a split payment: a title, a text with the paid
 * amount and the order total, a full-width button that fires [onPay] and a
 * text button that fires [onClose].
 */
@Composable
fun SplitResumeSheet(
    orderTotalCents: Long,
    paidCents: Long,
    onPay: () -> Unit,
    onClose: () -> Unit,
) {
    // remember keeps one CurrencyFormatter across recompositions instead of building a new one
    // each time the sheet redraws.
    val formatter = remember { CurrencyFormatter() }
    // Here navigationBarsPadding comes before background, so the white rounded surface stops above
    // the navigation bar inset and does not cover that area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Spacer(Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .background(colorResource(R.color.neutral_stroke), CircleShape),
        )
        Spacer(Modifier.height(22.dp))
        Text(
            text = stringResource(R.string.split_resume_sheet_title),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily,
            color = Color(ColorPalette.backgroundColor.toULong()),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        // Both amounts go through the same formatter and are passed as format arguments with the
        // paid amount first and the total second, so the resource's first placeholder must be the
        // paid amount. For example, 1250 paid of 4000 cents fills them with the formatted 1250 and
        // then the formatted 4000.
        Text(
            text = stringResource(
                R.string.split_resume_sheet_subtitle,
                formatter.format(paidCents).toString(),
                formatter.format(orderTotalCents).toString(),
            ),
            fontSize = 15.sp,
            fontFamily = AppTheme.fontFamily,
            color = Color(ColorPalette.outlineColor.toULong()),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // The pay action uses the shared ctaButton, while the discard sheet builds its button by
        // hand from Text.
        ctaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.split_resume_sheet_pay_cta),
            onClick = onPay,
        )
        Spacer(Modifier.height(8.dp))
        // clickable comes before the 16dp padding, so the whole padded area around the label
        // responds to taps and closes the sheet through onClose.
        Text(
            text = stringResource(R.string.split_resume_sheet_close),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
            color = Color(ColorPalette.outlineColor.toULong()),
            modifier = Modifier
                .clickable(onClick = onClose)
                .padding(vertical = 16.dp, horizontal = 16.dp),
        )
        // A final 8dp gap keeps the close link off the sheet's bottom edge.
        Spacer(Modifier.height(8.dp))
    }
}
