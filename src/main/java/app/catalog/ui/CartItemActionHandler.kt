/*
 * Performs one of four actions, picked by mode. Modes 0, 1 and 2 turn a tap on an item, its minus
 * or its plus into the matching catalog event and pass it to onAction. Any other mode renders the
 * checkout button as a lazy list item. The three untyped arguments mean different things per mode,
 * so each instance must be called with the types its mode expects.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutButtonContent
import app.commerce.CartItemFromCatalog
import app.ui.EventCallback
import catalog.ItemClicked
import catalog.ItemMinusClicked
import catalog.ItemPlusClicked

/**
 * The mode is fixed at construction, so one instance serves exactly one role. A negative mode, or
 * one above 2, reaches the button branch.
 */
class CartItemActionHandler(
    private val onAction: (Any) -> Unit,
    private val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {

    // End-aligned text button shown as a list item.
    private val checkoutButton: @Composable LazyItemScope.() -> Unit = {
        val onClick = remember(onAction) { EventCallback(onAction, 13) }
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp)
                .wrapContentWidth(Alignment.End),
            content = CheckoutButtonContent.label
        )
    }

    /**
     * Arguments are cast per mode, and a wrong type throws ClassCastException. In modes 0 to 2,
     * second is the quantity and third the quantity with deposit.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ) {
        // The three event branches differ only in the event class they build. Each takes
        // catalogItem from the cart item and passes both counts through unchanged.
        when (mode) {
            // For example, mode 0 called with a cart item, 3 and 1 sends ItemClicked with
            // currentQuantity 3 and currentDepositQuantity 1.
            0 -> {
                val item = first as CartItemFromCatalog
                onAction(
                    ItemClicked(
                        catalogItem = item.catalogItem,
                        currentQuantity = second as Int,
                        currentDepositQuantity = third as Int
                    )
                )
            }
            1 -> {
                val item = first as CartItemFromCatalog
                onAction(
                    ItemMinusClicked(
                        catalogItem = item.catalogItem,
                        currentQuantity = second as Int,
                        currentDepositQuantity = third as Int
                    )
                )
            }
            2 -> {
                val item = first as CartItemFromCatalog
                onAction(
                    ItemPlusClicked(
                        catalogItem = item.catalogItem,
                        currentQuantity = second as Int,
                        currentDepositQuantity = third as Int
                    )
                )
            }
            else -> {
                // Runs the composable button with the composer passed in.
                @Suppress("UNCHECKED_CAST")
                (checkoutButton as (LazyItemScope, Composer, Int) -> Unit)(
                    first as LazyItemScope,
                    second as Composer,
                    third as Int
                )
            }
        }
    }
}
