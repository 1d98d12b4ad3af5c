/*
 * Adapts a span function that takes a grid item to the index-based form a lazy grid calls, by
 * first looking the item up in items.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.commerce.GridItemModel

class GridItemSpanProvider(
    private val provider: (LazyGridItemSpanScope, GridItemModel) -> GridItemSpan,
    private val items: List<GridItemModel>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        val item = items[index]
        return provider(scope, item)
    }
}
