/*
 * Writes the buffer's bytes to the channel through peek, leaving buffer unconsumed.
 */
package app.io2

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writePacket
import kotlinx.io.Source

public suspend fun flushChunk(to: ByteChannel, buffer: Source) {
    to.writePacket(buffer.peek())
}
