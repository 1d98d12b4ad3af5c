/*
 * Lays out one line item as a fixed-height row: a minus slot, the current count and a plus slot.
 * Both side slots animate on expanded and build CartItemContent around the same cartItem and
 * quantityState, kind 0 for minus and 1 for plus. The middle text reads quantityState.intValue, so
 * any change to that shared state, such as one made through the callbacks, re-runs its transition.
 */
package checkout3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.commerce.LineItem

// Card row with an animated minus button, the animated quantity and an animated plus button.
class CheckoutItemCard(
    private val expanded: Boolean,
    private val minusAction: (LineItem) -> Unit,
    private val cartItem: LineItem,
    private val quantityState: MutableIntState,
    private val plusAction: (LineItem) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .background(colorResource(2131100582)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AnimatedContent(
                targetState = expanded,
                label = "Expanded"
            ) {
                // kind is left at its default of 0, giving the minus slot. The lambda's `it` is
                // the target expanded value, so collapsing the card swaps this button for nothing.
                CartItemContent(
                    callback = minusAction,
                    item = cartItem,
                    quantity = quantityState,
                ).invoke(this, it)
            }
            // Reading intValue here subscribes to the state, so a change from 2 to 3 animates the
            // old text out and the new one in. The 56.dp width matches the buttons' width.
            AnimatedContent(
                targetState = quantityState.intValue,
                modifier = Modifier.width(56.dp),
                label = "Quantity"
            ) { count ->
                Text(count.toString())
            }
            AnimatedContent(
                targetState = expanded,
                label = "Plus"
            ) {
                // Same arguments as the minus slot but kind 1, so the button shows the Add icon
                // and uses plusAction.
                CartItemContent(
                    callback = plusAction,
                    item = cartItem,
                    quantity = quantityState,
                    kind = 1,
                ).invoke(this, it)
            }
        }
    }
}
