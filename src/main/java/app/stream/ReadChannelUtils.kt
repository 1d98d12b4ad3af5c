/*
 * copyAsync copies one ByteReadChannel into a new one on a writer coroutine and reports progress;
 * unwrapCancellation finds the cause inside wrapped CancellationExceptions.
 */
package app.stream

import app.buffer.BufferPool
import app.pool.byteArrayPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

val bufferPool = BufferPool(12)

/**
 * Copies this channel into a new one, reporting the bytes copied so far and the expected total
 * (-1 when unknown) to [listener].
 */
fun ByteReadChannel.copyAsync(
    context: CoroutineContext,
    limit: Long?,
    listener: suspend (Long, Long) -> Unit
): ByteReadChannel {
    return GlobalScope.writer(coroutineContext = context, autoFlush = true) {
        val buffer = byteArrayPool.borrow()

        val limitKnown = limit ?: -1L
        try {
            var copied = 0L
            while (!isClosedForRead) {
                val read = readAvailable(buffer, 0, buffer.size)
                if (read == -1) break
                channel.writeFully(buffer, 0, read)
                copied += read
                listener(copied, limitKnown)
            }

            val cause = closedCause
            // Passing the source's cause on makes readers see the same failure, or a normal end
            // when it is null.
            channel.close(cause)

            when (cause) {
                // A source that closed cleanly before the loop ran would leave the listener
                // silent, so it gets one (0, limit) report.
                null -> when {
                    copied == 0L -> listener(copied, limitKnown)
                }

                else -> Unit
            }
        } finally {
            // A finally block also runs on failure and cancellation, so the borrowed array goes
            // back to the pool.
            byteArrayPool.recycle(buffer)
        }
    }.channel
}

val chunkPool = BufferPool(12)
val readPool = BufferPool(12)
val writePool = BufferPool(12)
val copyPool = BufferPool(12)

/**
 * Walks down the causes of nested [CancellationException]s; returns [exception] itself when the
 * chain ends without a cause or loops back on itself.
 */
fun unwrapCancellation(exception: Throwable): Throwable {
    // Example: a CancellationException caused by an IOException yields that IOException, and one
    // with no cause yields exception.
    var unwrapped: Throwable? = exception
    while (unwrapped is CancellationException) {
        // This catches only a direct self-reference, which would otherwise make the loop spin
        // forever.
        if (unwrapped == unwrapped.cause) {
            return exception
        }
        unwrapped = unwrapped.cause
    }
    return unwrapped ?: exception
}
