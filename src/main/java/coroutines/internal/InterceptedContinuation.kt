/*
 * Base continuation that stores its coroutine context and lazily wraps itself with the context's
 * ContinuationInterceptor, caching that wrapper until it is released.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package coroutines.internal

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext as FlowCollectCallback

abstract class InterceptedContinuation : kotlin.coroutines.jvm.internal.BaseContinuationImpl {

    /**
     * Takes the context from the parent continuation; with a null parent the context stays null,
     * and reading context then throws.
     */
    constructor(continuation: Continuation2<Any?>?) : this(continuation, continuation?.context)

    constructor(continuation: Continuation2<Any?>?, context: FlowCollectCallback?) : super(continuation) {
        this._context = context
    }

    private val _context: FlowCollectCallback?

    override val context: FlowCollectCallback
        get() = _context!!

    @Transient
    private var intercepted: Continuation2<Any?>? = null

    /**
     * Computed once: an interceptor in the context wraps this object, otherwise this object itself
     * is cached.
     */
    fun intercepted(): Continuation2<Any?> =
        intercepted
            ?: ((context.get(ContinuationInterceptor) as ContinuationInterceptor?)?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            (context.get(ContinuationInterceptor)!! as ContinuationInterceptor).releaseInterceptedContinuation(intercepted)
        }
        // Marks the cache as finished after any wrapper has been handed back to the interceptor.
        this.intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation
    }
}
