/*
 * Renders the cart item at a grid index with MenuCartItemView. Each of the three outer callbacks
 * is wrapped in a CartItemCallbackAdapter, which turns the counts from before the tap into the new
 * ones before the outer callback sees them.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.commerce.CartItemFromCatalog

class GridItemContentWithActions(
    private val items: List<CartItemFromCatalog>,
    private val onIncrement: (CartItemFromCatalog, Int, Int) -> Unit,
    private val onDecrement: (CartItemFromCatalog, Int, Int) -> Unit,
    private val onRemove: (CartItemFromCatalog, Int, Int) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    /**
     * Each remember is keyed on its callback, so an adapter is rebuilt only when that callback
     * changes. Mode 2 falls into the adapter's default branch, so a card tap adds one unit, as
     * plus does.
     */
    private val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val incrementCallback = remember(onIncrement) { CartItemCallbackAdapter(onIncrement, 0) }
        val decrementCallback = remember(onDecrement) { CartItemCallbackAdapter(onDecrement, 1) }
        val removeCallback = remember(onRemove) { CartItemCallbackAdapter(onRemove, 2) }
        MenuCartItemView(
            cartItem = item,
            onClick = removeCallback,
            onCartQuantityDecrease = decrementCallback,
            onCartQuantityIncrease = incrementCallback
        )
    }

    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Runs the composable content with the composer passed in.
        @Suppress("UNCHECKED_CAST")
        content.composableAs<(LazyGridItemScope, Int, Composer, Int) -> Unit>()(scope, index, composer, changed)
    }
}
