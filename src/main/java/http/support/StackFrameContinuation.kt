/*
 * Presents the stack of continuations held in state as one Continuation that also exposes
 * CoroutineStackFrame links. Its context comes from the top continuation, and resuming hands
 * control back to state.
 */
package http.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class StackFrameContinuation(
    @JvmField val state: Account2,
) : Continuation<Any?>,
    CoroutineStackFrame {
    override val context: CoroutineContext
        get() = state.continuations[state.top]?.context ?: error("Not started")

    /**
     * Each read walks one frame down from state.top, with index as the cursor and Int.MIN_VALUE
     * marking a fresh walk; with top 2, successive reads give entries 2, 1 and 0, then null, which
     * also resets the cursor.
     */
    override val callerFrame: CoroutineStackFrame?
        get() {
            if (index == Int.MIN_VALUE) index = state.top
            if (index < 0) {
                index = Int.MIN_VALUE
                return null
            }
            return try {
                (state.continuations[index]?.also { index-- } ?: FallbackFrame) as? CoroutineStackFrame
            } catch (_: Throwable) {
                // Fall back to the placeholder frame when the lookup fails.
                FallbackFrame as? CoroutineStackFrame
            }
        }

    override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * A failure is passed to state as a result; on success the value is dropped and state carries
     * on through continueFrom(false).
     */
    override fun resumeWith(result: Result<Any?>) {
        if (result.isFailure) {
            state.resumeWithResult(
                Result.failure(
                    result.exceptionOrNull() ?: throw NullPointerException(),
                ),
            )
        } else {
            state.continueFrom(false)
        }
    }

    @JvmField
    var index: Int = Int.MIN_VALUE
}
