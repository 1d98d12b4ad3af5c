/*
 * Renders one checkout line as a row: a clickable card holding the quantity controls, a title and
 * unit-price column, and the line total, followed by a deposit stepper for catalog items that
 * carry a deposit. The quantity is mirrored into remembered local state that is handed to
 * CheckoutItemCard. User actions are reported back through the lambda parameters together with the
 * LineItem, so the caller owns the actual change and recomposes this view with a new cartItem.
 */
package checkout3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.LineItem
import app.receipt2.AppTheme
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter

@Composable
fun CheckoutItemView(
    modifier: Modifier,
    cartItem: LineItem,
    expanded: Boolean,
    currencyFormatter: CurrencyFormatter,
    plusAction: (LineItem) -> Unit = {},
    minusAction: (LineItem) -> Unit = {},
    cardClickAction: (LineItem) -> Unit = {},
    depositPlusAction: (LineItem) -> Unit = {},
    depositMinusAction: (LineItem) -> Unit = {},
) {
    Column(modifier) {
        Row {
            // The remember call has no key, so this state keeps its first value across
            // recompositions even when a different quantity arrives in cartItem.
            val quantityState = remember { mutableIntStateOf(cartItem.quantity()) }
            var quantity by quantityState

            // Keep local state in sync if the underlying line changes
            if (cartItem.quantity() != quantity) quantity = cartItem.quantity()

            // A card click reports the whole line to cardClickAction. The controls inside receive
            // quantityState itself, so they read the value synced just above.
            Card(
                onClick = { cardClickAction(cartItem) },
                elevation = CardDefaults.cardElevation(4.dp)
            ) {
                CheckoutItemCard(
                    expanded = expanded,
                    plusAction = plusAction,
                    cartItem = cartItem,
                    quantityState = quantityState,
                    minusAction = minusAction
                ).invoke(this)
            }
            Spacer(Modifier.width(16.dp))
            Column(Modifier.Companion.weight(1f)) {
                // A custom item falls back to the custom_item string when its description is null
                // or empty. Catalog items use the catalog title, and any other LineItem uses
                // title().
                val title = when (cartItem) {
                    is CartItemCustom -> cartItem.description.takeUnless { it.isNullOrEmpty() }
                        ?: stringResource(R.string.custom_item)
                    is CartItemFromCatalog -> cartItem.catalogItem.title
                    else -> cartItem.title()
                }
                val textColor = colorResource(R.color.dark_on_primary)
                Text(
                    title, color = textColor, fontSize = 20.sp,
                    fontWeight = FontWeight.Companion.Bold,
                    textAlign = TextAlign.Companion.Start,
                    overflow = TextOverflow.Companion.Ellipsis, maxLines = 1,
                    fontFamily = AppTheme.fontFamily
                )
                val unitPrice = currencyFormatter.formatCompose(cartItem.unitCents())
                Text(
                    when {
                        // Only a catalog item with a positive deposit gets the combined template,
                        // with both the unit price and the deposit formatted into
                        // item_pricing_with_deposit. A deposit of 0 falls through to the plain
                        // unit price.
                        cartItem is CartItemFromCatalog && cartItem.deposit > 0 -> stringResource(
                            R.string.item_pricing_with_deposit,
                            unitPrice,
                            currencyFormatter.formatCompose(cartItem.deposit)
                        )

                        else -> currencyFormatter.formatCompose(cartItem.unitCents()).toString()
                    },
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.Light,
                    textAlign = TextAlign.Companion.Start,
                    overflow = TextOverflow.Companion.Ellipsis,
                    maxLines = 1,
                    fontFamily = AppTheme.fontFamily
                )
            }
            Spacer(Modifier.width(8.dp))
            // Shows totalCents() as the line item computes it, rather than deriving it here from
            // quantity and unit price.
            Text(
                currencyFormatter.formatCompose(cartItem.totalCents(),),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Companion.SemiBold,
                textAlign = TextAlign.Companion.Start,
                fontFamily = AppTheme.fontFamily
            )
        }


        Spacer(Modifier.height(20.dp))
        // Uses the same condition as the pricing text. The stepper is disabled once isFullDeposit
        // is true, and its minus button is hidden while depositQuantity is 0.
        if (cartItem is CartItemFromCatalog && cartItem.deposit > 0) {
            DepositCheckoutView(
                amount = cartItem.depositQuantity,
                enabled = !cartItem.isFullDeposit,
                showMinus = cartItem.depositQuantity != 0,
                minusAction = { depositMinusAction(cartItem) },
                plusAction = { depositPlusAction(cartItem) }
            )
        }

    }

}
