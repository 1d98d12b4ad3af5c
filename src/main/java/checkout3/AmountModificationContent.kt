/*
 * Draws one amount row in one of two modes. Amount shows only the formatted amount, while Quantity
 * shows minus, the count and plus. Each button is on only while enabled is true and the count is
 * strictly inside its bound: with minQuantity 1, minus is off at quantity 1 and on at quantity 2.
 * The callbacks only report taps, so the caller must change quantity.
 */
package checkout3

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import eu.sydania.lite.common.core.CurrencyFormatter
import modification.AmountModificationMode

/**
 * One state of AmountModificationView: the formatted amount, or a minus/quantity/plus stepper whose
 * buttons stop at [minQuantity] and [maxQuantity].
 */
@Composable
fun AmountModificationContent(
    modification: AmountModificationMode,
    enabled: Boolean,
    onDecrease: () -> Unit,
    amount: Long,
    quantity: Int,
    minQuantity: Int,
    maxQuantity: Int,
    currencyFormatter: CurrencyFormatter,
    onIncrease: () -> Unit
) {
    when (modification) {
        AmountModificationMode.Amount -> Text(currencyFormatter.formatCompose(amount))
        AmountModificationMode.Quantity -> Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDecrease, enabled = enabled && quantity > minQuantity) {
                Icon(Icons.Default.Remove, contentDescription = "Minus")
            }
            Text(quantity.toString())
            // Plus turns off once quantity reaches maxQuantity, and when minQuantity equals
            // maxQuantity both buttons stay off.
            IconButton(onClick = onIncrease, enabled = enabled && quantity < maxQuantity) {
                Icon(Icons.Default.Add, contentDescription = "Plus")
            }
        }
    }
}
