/*
 * Maps a list index to what onClick returns for the item there. All three mode branches do the
 * same, and an out-of-range index fails at the list lookup.
 */
package app.catalog.ui

class CartItemLookup<T>(
    private val items: List<T>,
    private val mode: Int,
    private val onClick: (T) -> Any
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return when (mode) {
            0 -> {
                val item = items[index]
                onClick(item)
            }
            1 -> {
                val item = items[index]
                onClick(item)
            }
            else -> {
                val item = items[index]
                onClick(item)
            }
        }
    }
}
