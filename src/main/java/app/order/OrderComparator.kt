/*
 * Orders values by their own Comparable ordering and swaps the arguments for descending order.
 * Only two shared instances exist, one for each direction.
 */
package app.order

import java.util.Comparator

class OrderComparator private constructor(private val order: Order): Comparator<Any> {
    companion object {
        val ascending: Comparator<Any> = OrderComparator(Order.Ascending)
        val descending: Comparator<Any> = OrderComparator(Order.Descending)
    }

    private enum class Order { Ascending, Descending }

    /**
     * Arguments that are not Comparable throw ClassCastException. For example, compare(1, 2) is
     * negative in ascending order and positive in descending order.
     */
    override fun compare(a: Any, b: Any): Int = when (order) {
        Order.Ascending -> (a as Comparable<Any>).compareTo(b)
        Order.Descending -> (b as Comparable<Any>).compareTo(a)
    }

    /**
     * Returns a comparator that compares elements (as [Comparable]s) in reversed order. */
    override fun reversed(): Comparator<Any> = when (order) {
        // Returns the shared instance for the opposite direction instead of building a new
        // comparator.
        Order.Ascending -> descending
        Order.Descending -> ascending
    }
}
