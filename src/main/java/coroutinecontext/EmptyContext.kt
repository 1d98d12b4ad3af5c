package coroutinecontext

import java.io.Serializable

/**
 * Empty context: plus returns the other context, and fold and minusKey change nothing.
 */
object EmptyContext : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun get(key: CoroutineContext.Key): CoroutineContext.Element? = null
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: CoroutineContext.Key): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
