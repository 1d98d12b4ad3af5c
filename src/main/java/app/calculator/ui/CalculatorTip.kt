/*
 * Renders the tip area of the calculator screen by choosing a layout from the sale mode. A 12dp
 * spacer shows when there is no sale mode, a warning button when no tip is set, and a grey info
 * row when a tip is set. Any other mode renders nothing. The composable holds no state: both
 * clicks go straight to the caller's callbacks, and amounts stay in cents until the formatter
 * turns them into text.
 */
package app.calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import eu.sydania.lite.common.core.CurrencyFormatter
import app.ui.compose.TextButton

@Composable
fun CalculatorTipView(
    tipState: SaleMode,
    amountCents: Long,
    formatter: CurrencyFormatter,
    onTipClick: () -> Unit,
    onOtherClick: () -> Unit
) = when (tipState) {
    // NoneSaleMode is matched by equality rather than by type. The spacer still reserves 12dp, so
    // the layout below does not jump when the tip area is empty.
    NoneSaleMode -> Spacer(Modifier.height(12.dp))

    is NotSetState -> {
        // The button is enabled only when there is a positive amount and the state allows it. For
        // example, with amountCents = 0 it stays disabled even if tipState.enabled is true.
        TextButton(
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp)
                .wrapContentWidth(),
            text = stringResource(R.string.screen_calculator_tip_warning),
            color = colorResource(R.color.bg_color),
            enabled = amountCents > 0 && tipState.enabled,
            kind = R.drawable.ic_error_rounded,
            onClick = { onTipClick() }
        )
    }

    is SetState -> {
        // Modifier order matters here. The first 24dp padding is applied before the background, so
        // it acts as an outer margin around the grey rounded box. The second padding (16/16/8/16)
        // insets the content inside the box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(
                    color = colorResource(R.color.gray_3),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The resource is formatted with the formatted tip amount first and the percent
            // second. weight(1f) gives this text all the remaining width, which pushes the "other"
            // action to the end of the row.
            Text(
                text = stringResource(
                    R.string.screen_calculator_tip_info,
                    formatter.formatCompose(tipState.amountCents),
                    tipState.percent
                ),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.gray_6),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light
            )
            // Clipping before clickable keeps the ripple inside the rounded corners. The inner 8dp
            // padding comes after clickable, so it enlarges the touch area, while the outer
            // horizontal padding stays outside it.
            Text(
                text = stringResource(R.string.screen_calculator_tip_other),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(onClick = { onOtherClick() })
                    .padding(8.dp),
                color = colorResource(R.color.gray_6),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
    // Any other tip state shows nothing.
    else -> {}
}
