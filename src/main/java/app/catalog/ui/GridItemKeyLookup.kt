/*
 * Returns null for every index in either mode, after reading the item at that index, which fails
 * when the index is out of range.
 */
package app.catalog.ui

import app.commerce.GridItemModel

class GridItemKeyLookup(
    private val items: List<GridItemModel>,
    private val mode: Int
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        when (mode) {
            0 -> {
                items[index]
                return null
            }
            else -> {
                items[index]
                return null
            }
        }
    }
}
