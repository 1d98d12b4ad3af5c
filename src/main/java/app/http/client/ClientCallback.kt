/*
 * Packs several small callbacks into one function object: the kind given at construction picks the
 * branch, and first and second hold that branch's captured values. ClientConfig.install uses kind
 * 0.
 */
package app.http.client

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel

/**
 * Shared callback: chains two configure blocks (0), appends headers (1), flushes a request log (2),
 * closes a pair of channels on failure (3, 4), or applies a function to an indexed list item.
 */
internal class ClientCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Runs the earlier block first, when there is one, so blocks installed under one key apply
        // in registration order.
        0 -> {
            (first as ((Any?) -> Unit)?)?.invoke(value)
            @Suppress("UNCHECKED_CAST")
            (second as (Any?) -> Unit)(value)
            Unit
        }
        1 -> {
            val headers = value as i6.p_2
            headers.b(first as i6.o_2)
            headers.b((second as k6.f).c())
            Unit
        }
        2 -> {
            val requestLog = (second as StringBuilder).toString()
            val logger = first as b6.d
            logger.b.append(requestLog.trim()).append('\n')
            logger.a()
            Unit
        }
        // A null cause means normal completion, so both channels stay open and only a failure
        // cancels them.
        3 -> {
            val cause = value as Throwable?
            if (cause != null) {
                (first as ByteWriteChannel).cancel(cause)
                (second as ByteWriteChannel).cancel(cause)
            }
            Unit
        }
        4 -> {
            val cause = value as Throwable?
            if (cause != null) {
                (first as ByteChannel).cancel(cause)
                (second as ByteChannel).cancel(cause)
            }
            Unit
        }
        else -> {
            // Any other kind reads value as an index: 2 passes index 2 and the list's third
            // element to the function.
            val index = (value as Number).toInt()
            (first as (Int, Any?) -> Any?)(index, (second as List<*>)[index])
        }
    }
}
