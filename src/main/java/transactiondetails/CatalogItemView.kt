/*
 * Draws one cart line of a transaction as a row of four columns: the item name, then unit price,
 * then quantity, then line total. When the item has a deposit, each column gets a second line for
 * the deposit, so the deposit values sit under their matching item values. All money passes
 * through the supplied CurrencyFormatter, and the flag read from item.hasDeposit decides in one
 * place whether the second lines appear in any column.
 */
package transactiondetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commerce.TransactionCartItem as CartItem2
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import app.receipt2.AppTheme

@Composable
fun CatalogItemView(
    item: CartItem2,
    currencyFormatter: CurrencyFormatter,
    modifier: Modifier
) {
    // The quantity is turned into text once here and reused below with an "x" prefix, so three
    // items show as "x3".
    val displayQuantity = (item.quantity).toString()
    // This one flag controls the deposit line in all four columns, so the columns always gain or
    // lose a line together.
    val hasDeposit = item.hasDeposit

    // The Min intrinsic height gives the row a fixed height set by its tallest column, so the
    // fillMaxHeight columns below can spread their lines evenly across the same height.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Description section on the left
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Item name
            Text(
                text = item.name,
                color = colorResource(R.color.onBackgroundText),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTheme.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Deposit item indicator
            if (hasDeposit) {
                // This second line in the description column is what makes the row two lines tall
                // when a deposit exists.
                Text(
                    text = stringResource(R.string.this_is_a_deposit_item),
                    color = colorResource(R.color.onBackgroundText),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fontFamily
                )
            }
        }

        // Price section
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.End
        ) {
            // This is the unit price; the 16dp start padding keeps it apart from a long name,
            // which is cut to one line by the weighted column on its left.
            Text(
                text = currencyFormatter.formatCompose(item.price),
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.onBackgroundSecondaryText),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            // With alpha at 0 the deposit price stays invisible but still takes up space when
            // depositQuantity is 0 or less, so the other lines keep their positions.
            if (hasDeposit) {
                Text(
                    text = currencyFormatter.formatCompose(item.depositPrice),
                    modifier = Modifier.padding(start = 16.dp)
                        .alpha(if (item.depositQuantity > 0) 1f else 0f),
                    color = colorResource(R.color.onBackgroundSecondaryText),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // Quantity section
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.End
        ) {
            // This is the same text built from displayQuantity above, so a quantity of 3 reads
            // "x3".
            Text(
                text = "x$displayQuantity",
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.onBackgroundSecondaryText),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            if (hasDeposit) {
                // The same alpha rule as the deposit price applies, so the deposit price and
                // deposit quantity appear or disappear together.
                Text(
                    text = "x${item.depositQuantity}",
                    modifier = Modifier.padding(start = 16.dp)
                        .alpha(if (item.depositQuantity > 0) 1f else 0f),
                    color = colorResource(R.color.onBackgroundSecondaryText),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // Spacing between quantity and total columns
        Spacer(modifier = Modifier.width(16.dp))

        // Total section
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The line total is worked out here from the unit price times the quantity, so a price
            // of 2.50 with quantity 3 shows 7.50.
            Text(
                text = currencyFormatter.formatCompose(item.price * item.quantity),
                color = colorResource(R.color.onBackgroundSecondaryText),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )

            // The deposit total is taken as it is from depositTotal and has no alpha rule, so it
            // shows even when the deposit price and quantity beside it are hidden.
            if (hasDeposit) {
                Text(
                    text = currencyFormatter.formatCompose(item.depositTotal),
                    color = colorResource(R.color.onBackgroundSecondaryText),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
