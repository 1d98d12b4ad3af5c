/*
 * An immutable coroutine context stored as a left-nested chain: each node adds one element to the
 * right of an older context, so [A, B, C] is CombinedContext(CombinedContext(A, B), C). Lookups
 * walk from the newest element backwards, while fold visits the oldest first. Equality and hashing
 * ignore order.
 */
package coroutinecontext

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element,
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Checks the newest element first, so a later element shadows an older one with the same key.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost node holds two elements: its own and its left one.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element) = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as a single element.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Order-insensitive: equal sizes plus every element of this being found in other means both
     * hold the same elements.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Recursively sums the element hashes, so the result does not depend on order, matching
     * equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Removing the newest element returns the older context unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when nothing was removed lets callers detect "no change"
            // with ===.
            newLeft === left -> this
            // A chain left with one element collapses to that element instead of wrapping an empty
            // context.
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    // Merges each element of the given context, moving any interceptor to the end.
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else
            context.fold(this as CoroutineContext) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) element else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    /**
     * Lists the elements oldest first, for example [A, B].
     */
    override fun toString(): String = "[" + fold("") { acc: String, element: CoroutineContext.Element ->
        if (acc.isEmpty()) element.toString()
        else "$acc, $element"
    }.toString() + "]"
}
