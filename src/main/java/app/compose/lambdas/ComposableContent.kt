/*
 * Wraps one of two private composables in an object whose content lambda can be passed to
 * setContent. One is a transaction row with an optional trailing divider; the other is a
 * fixed-height call-to-action box with a brush background. The kind chosen at construction decides
 * how the untyped arg and value are cast when content composes, so callers must pair them
 * correctly. TransactionItemsAdapter passes kind 0 with a cart item and a currency formatter.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import transactiondetails.CatalogItemView
import app.commerce.TransactionCartItem as CartItem2
import app.ui.modifier.thenIf
import app.receipt2.AppTheme
import eu.sydania.lite.common.core.CurrencyFormatter
import ui.home.ViewModelInitializer

/**
 * Composable content handed to setContent() and to composable slots.
 *
 * @param kind Which composable to render:
 *   0 = TransactionRow inside the app theme (TransactionItemsAdapter)
 *   1 = TransactionRow without the theme wrapper
 *   any other = CtaButton content
 */
class ComposableContent(
    val kind: Int,
    val arg: Any,
    val value: Any,
    val flag: Boolean,
) {

    /**
     * Builds the call-to-action variant: kind 2, with the brush as arg and the text as value.
     */
    constructor(flag: Boolean, brush: Brush, text: String) : this(2, brush, text, flag)

    /**
     * The casts happen at composition time, so a wrong arg or value type throws ClassCastException
     * only then, not at construction.
     */
    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> AppTheme.applyTheme(false) {
                TransactionRow(arg as CartItem2, value as CurrencyFormatter, flag)
            }
            1 -> TransactionRow(arg as CartItem2, value as CurrencyFormatter, flag)
            else -> CtaButton(value as String, arg as Brush, flag)
        }
    }
}

@Composable
private fun TransactionRow(transaction: CartItem2, currencyFormatter: CurrencyFormatter, isLast: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The item gets 16dp padding on every side inside the column.
        CatalogItemView(
            item = transaction,
            currencyFormatter = currencyFormatter,
            modifier = Modifier.padding(16.dp),
        )

        // The last row has no divider below it.
        if (!isLast) {
            HorizontalDivider(
                color = colorResource(2131099817),
            )
        }
    }
}

@Composable
private fun CtaButton(title: String, background: Brush, forceBlack: Boolean) {
    // remember keeps the same ViewModelInitializer across recompositions of this call site.
    val refreshScope = remember { ViewModelInitializer(14) }

    // Height and background come before padding, so the brush fills the whole 50dp box and the
    // padding only insets the centered text.
    Box(
        modifier = Modifier
            .thenIf(forceBlack, refreshScope as (Modifier) -> Modifier)
            .height(50.dp)
            .background(background)
            .padding(PaddingValues(horizontal = 24.dp, vertical = 10.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTheme.fontFamily,
        )
    }
}
