/*
 * Renders one tip choice as a single row: a bold gradient percentage label, followed by the tip
 * amount in muted text when the view state asks for it. NorvaNixRow takes the percentage and
 * amount from the TipOption and the show flag from NorvaNixViewState. The caller passes both font
 * sizes, so the two parts can be sized independently.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.R
import app.norvaNix.NorvaNixViewState
import app.norvaNix.TipOption
import app.receipt2.AppTheme
import eu.sydania.lite.common.core.CurrencyFormatter

@Composable
fun NorvaNixRow(
    tipOption: TipOption,
    uiState: NorvaNixViewState,
    currencyFormatter: CurrencyFormatter,
    percentageFontSize: TextUnit,
    amountFontSize: TextUnit
) {

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = buildString {
                append("+ ")
                // Whole-number percentages drop the decimal part, so 15.0 renders as "+ 15%".
                // Other values keep Double's default formatting, so 12.5 renders as "+ 12.5%".
                append(
                    if (tipOption.percentage % 1.0 == 0.0) {
                        tipOption.percentage.toInt().toString()
                    } else {
                        tipOption.percentage.toString()
                    }
                )
                append("%")
            },
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(R.color.btn_primary_dark),
                        colorResource(R.color.btn_primary_light)
                    )
                ),
                fontSize = percentageFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily
            )
        )
        // The amount is formatted from tipOption.amountCents by the injected CurrencyFormatter and
        // wrapped in parentheses with a leading space, giving a label such as "+ 15% (amount)".
        if (uiState.showCalculatedTip) {
            Text(
                text = " (${currencyFormatter.formatCompose(tipOption.amountCents)})",
                style = TextStyle(
                    color = colorResource(R.color.text_color_non_enabled),
                    fontSize = amountFontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fontFamily
                )
            )
        }
    }
}
