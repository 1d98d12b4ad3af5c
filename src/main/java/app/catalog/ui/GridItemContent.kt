package app.catalog.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.commerce.GridItemModel

/**
 * Renders the card for the item at index, passing onAction through for its events.
 */
class GridItemContent(
    private val items: List<GridItemModel>,
    private val onAction: (Any) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        SubMenuView(item, onAction)
    }

    /**
     * The change flags are passed through untouched so the content can skip work when its inputs
     * are unchanged.
     */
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

/**
 * A composable lambda as the function type a call takes: a checked cast to a function type tests the arity of the
 * first FunctionN it implements (2 for a ComposableLambda), so it would fail.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.composableAs(): T = this as T
