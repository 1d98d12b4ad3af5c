/*
 * Fans one byte channel out to two by writing each chunk it reads to both targets. A write failure
 * cancels all three channels, and a source that ended with an error passes its cause on to both
 * targets. Either way, both targets end with closeQuietly.
 */
package app.io2

import app.channels.closeQuietly
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket

// Copies the source chunk by chunk into both targets until the source is closed or both targets are closed.
public suspend fun copyChannels(
    from: ByteReadChannel,
    to1: ByteChannel,
    to2: ByteChannel
) {
    try {
        while (!from.isClosedForRead && (!to1.isClosedForWrite || !to2.isClosedForWrite)) {
            // Reads at most 4096 bytes per pass; use releases the chunk once both writes are done.
            from.readRemaining(4096L).use { chunk ->
                try {
                    // peek reads the chunk without consuming it, so the second target gets the
                    // same bytes as the first.
                    to1.writePacket(chunk.peek())
                    to2.writePacket(chunk.peek())
                } catch (cause: Throwable) {
                    // A write failure on either target cancels all three channels with the same
                    // cause.
                    from.cancel(cause)
                    to1.cancel(cause)
                    to2.cancel(cause)
                }
            }
        }
        // A source that ended with an error rethrows it, so the catch below cancels both targets
        // with that cause.
        from.closedCause?.let { throw it }
    } catch (cause: Throwable) {
        try {
            to1.cancel(cause)
            to2.cancel(cause)
        } catch (error: Throwable) {
            // If cancelling fails, both targets are still closed before the error propagates.
            to1.closeQuietly()
            to2.closeQuietly()
            throw error
        }
    }

    to1.closeQuietly()
    to2.closeQuietly()
}
