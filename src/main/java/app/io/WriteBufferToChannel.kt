/*
 * Wraps a file channel as a buffer callback whose counter can be shared with the caller, so limit
 * caps the total over every buffer it is given; once the counter reaches limit, later buffers stay
 * unwritten.
 */
package app.io

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

/**
 * Writes a buffer to [dst] without going past [limit] bytes in total, adding the written count to [counter].
 */
class WriteBufferToChannel(
    val limit: Long,
    val counter: Ref.LongRef,
    channel: FileChannel
) : (ByteBuffer) -> Unit {
    val dst: WritableByteChannel = channel

    override fun invoke(buffer: ByteBuffer) {
        val counter = this.counter.element
        val remaining = limit - counter

        val bufferRemaining = buffer.remaining()
        if (remaining < bufferRemaining.toLong()) {
            val bufferLimit = buffer.limit()
            // Example: limit 100, counter 90, 25 bytes left in the buffer: the limit is cut to
            // position + 10, those 10 bytes are written, the old limit comes back with 15 bytes
            // unread, and the counter becomes 100.
            buffer.limit(buffer.position() + remaining.toInt())
            while (buffer.hasRemaining()) {
                dst.write(buffer)
            }
            buffer.limit(bufferLimit)
            this.counter.element += remaining
        } else {
            var written = 0L
            while (buffer.hasRemaining()) {
                written += dst.write(buffer).toLong()
            }
            this.counter.element += written
        }
    }
}
