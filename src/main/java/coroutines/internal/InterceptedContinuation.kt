package coroutines.internal

import coroutinecontext.Continuation2
import coroutinecontext.FlowCollectCallback

abstract class InterceptedContinuation : M6.a_2 {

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
     * The interceptor is asked only once. Without one, the continuation itself is cached.
     */
    fun intercepted(): Continuation2<Any?> =
        intercepted
            ?: ((context.get(K6.e.a) as K6.f?)?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper created by an interceptor is handed back to it. The interceptor must
        // still be in the context, or this throws.
        if (intercepted != null && intercepted !== this) {
            (context.get(K6.e.a)!! as K6.f).releaseInterceptedContinuation(intercepted)
        }
        // The cache is now non-null, so intercepted() returns this value and no longer asks the
        // interceptor.
        this.intercepted = M6.b_2.a
    }
}
