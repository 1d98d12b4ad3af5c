package io

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Zero capacity, so any relative get or put on it throws.
 */
val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

/**
 * A faster variation of [ByteBuffer.put], which uses [System.arraycopy] to copy data between
 * array-backed buffers. If either buffer is not backed by an array or is read-only, this method
 * copies through duplicates of both buffers with [ByteBuffer.put].
 */
fun ByteBuffer.copyTo(
    destination: ByteBuffer,
    srcStart: Int,
    length: Int,
    destStart: Int,
) {

    // The fast path indexes the backing arrays directly; array() is only usable on writable
    // array-backed buffers.
    if (hasArray() && destination.hasArray() && !isReadOnly && !destination.isReadOnly) {
        // Copies by absolute index from arrayOffset, ignoring and never moving either buffer's
        // position.
        System.arraycopy(
                array(),
                arrayOffset() + srcStart,
                destination.array(),
                destination.arrayOffset() + destStart,
                length,
        )
    } else {
        // Works on duplicates so the caller's positions and limits stay unchanged.
        val duplicate = this.duplicate()
        duplicate.position(srcStart)
        // The limit caps the copy at exactly length bytes.
        duplicate.limit(srcStart + length)
        with(destination.duplicate()) {
            position(destStart)
            this.put(duplicate)
        }
    }
}
