/*
 * Renders a total-sum bar: a divider, then a row with a column of amounts and an item count on the
 * left and a call-to-action button on the right. Each amount is turned into text without its sign,
 * and the sign is passed to AmountView separately as a flag. An optional secondary amount is drawn
 * above the main total with a strike-through. The button's enabled state and the item label both
 * come from the quantity string.
 */
package app.ui.totalsum

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme
import app.ui.compose.ctaButton
import kotlin.math.abs
import eu.sydania.lite.R

/**
 * The quantity is compared as text, so only the exact strings "0" and "1" trigger special cases;
 * "00" or "1.0" are treated like any other count.
 */
@Composable
fun showTotalSum(
    amount: Double,
    secondaryAmount: Double?,
    quantity: String,
    buttonText: String?,
    currency: String?,
    decimalSeparator: String,
    groupingSeparator: String,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Whole numbers are shown without a fractional part
    val amountText = remember(amount) {
        // The sign is dropped here because AmountView receives it through the negative flag
        // instead.
        val absolute = abs(amount)
        // For -12.0 the absolute value is 12.0, and 12.0 % 1.0 is 0.0, so the text is "12". For
        // -12.5 the remainder is 0.5, so the text is "12.5".
        if (absolute % 1.0 == 0.0) absolute.toLong().toString() else absolute.toString()
    }
    // This is keyed on secondaryAmount, so the text is recomputed only when that value changes. A
    // null amount gives null text.
    val secondaryText = remember(secondaryAmount) {
        if (secondaryAmount != null) {
            val absolute = abs(secondaryAmount)
            if (absolute % 1.0 == 0.0) absolute.toLong().toString() else absolute.toString()
        } else {
            null
        }
    }

    HorizontalDivider(color = colorResource(id = R.color.antoHRDivider), thickness = 1.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The struck-through secondary amount appears only when one is given, and it sits
            // above the main total.
            if (secondaryAmount != null) {
                AmountView(
                    amountStr = secondaryText ?: "",
                    negative = secondaryAmount < 0,
                    currency = currency.orEmpty(),
                    decimalSeparator = decimalSeparator,
                    groupingSeparator = groupingSeparator,
                    horizontalPadding = 0.dp,
                    fontSize = 18.sp,
                    pad = true,
                    strikeThrough = true
                )
            }

            // The main total uses a larger, bold font than the secondary amount.
            AmountView(
                amountStr = amountText,
                negative = amount < 0,
                currency = currency.orEmpty(),
                decimalSeparator = decimalSeparator,
                groupingSeparator = groupingSeparator,
                horizontalPadding = 0.dp,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                pad = true
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                AmountView(
                    amountStr = quantity,
                    currency = "",
                    decimalSeparator = decimalSeparator,
                    groupingSeparator = groupingSeparator,
                    horizontalPadding = 0.dp,
                    fontSize = 14.sp
                )
                Spacer(Modifier.width(2.dp))
                // The singular label is used only when quantity is exactly "1". Every other
                // string, including "0", gets the plural label.
                Text(
                    text = if (quantity == "1") stringResource(id = R.string.action_item) else stringResource(id = R.string.action_items),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fontFamily
                )
            }
        }

        Spacer(Modifier.width(15.dp))

        // A quantity of exactly "0" disables the button. Any other string leaves it enabled.
        val enabled = quantity != "0"
        val text = buttonText ?: stringResource(id = R.string.action_total_cta)

        // A long press calls onSecondaryClick, while a plain tap goes through the remembered
        // wrapper below.
        ctaButton(
            modifier = Modifier
                .sizeIn(minWidth = 88.dp, minHeight = 48.dp, maxWidth = 300.dp)
                .padding(end = 16.dp),
            text = text,
            enabled = enabled,
            loading = false,
            clickEnabler = null,
            onLongClick = onSecondaryClick,
            onClick = remember(onClick) { { onClick() } },
        )
    }
}
