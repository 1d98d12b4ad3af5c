/*
 * A key for a context element that can also be matched through a base key.
 */
package coroutinecontext

import kotlin.coroutines.CoroutineContext

abstract class ContextKey(
    baseKey: CoroutineContext.Key<*>,
    private val safeCast: (CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    /**
     * Follows a chain of ContextKeys to the first key that is not a ContextKey, so every key
     * derived from the same base shares one topmost key.
     */
    private val topmostKey: CoroutineContext.Key<*> = if (baseKey is ContextKey) baseKey.topmostKey else baseKey

    /**
     * True for this key itself or for that topmost base key, but not for intermediate keys.
     */
    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean {
        return key === this || topmostKey === key
    }

    internal fun tryCast(element: CoroutineContext.Element): CoroutineContext.Element? {
        return safeCast(element)
    }
}
