/*
 * Builds card-channel frames by hand and feeds them to ResponseFactory.parseResponse. A valid
 * frame must yield its type, its data and the data's length; a frame whose CRC no longer matches
 * must yield code 0 and no data.
 */
package orion.acquila.libra.net

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.ByteArray

/** Frames of the kernel's card channel, as KernelProcessor reads them (ResponseFactory.parseResponse). */
class KernelFrameTest {
    // 0x02, length (2 bytes), type, status, data, CRC-16 of type..data (2 bytes), 0x03; noise may precede 0x02.
    private fun frame(type: Constants, payload: ByteArray): ByteArray {
        val body = byteArrayOf(type.ordinal.toByte(), CardScheme.DEFAULT.ordinal.toByte()) + payload
        val crc = Crc16Util.crc16(body, 0, body.size).code
        // The leading 0x55 is noise before the start byte 0x02. The length is the body size,
        // big-endian: 2 header bytes plus 4 payload bytes give 0x00 0x06.
        return byteArrayOf(0x55, 2, (body.size shr 8).toByte(), body.size.toByte()) + body +
            byteArrayOf((crc shr 8).toByte(), crc.toByte(), 3)
    }

    @Test
    fun framesAreReadFromTheirStartByteAndRejectedWhenTheirCrcFails() {
        val payload = byteArrayOf(0x9F.toByte(), 0x27, 1, 0x80.toByte())
        val read = ResponseFactory.parseResponse(frame(Constants.OUTCOME, payload))
        assertEquals(Constants.OUTCOME, read.payload)
        assertArrayEquals(payload, read.data)
        assertEquals(payload.size, read.code)

        // Index 7 is the second payload byte (0x27 becomes 0x26), so the stored CRC no longer
        // matches the body.
        val corrupted = frame(Constants.OUTCOME, payload).also { it[7] = (it[7].toInt() xor 1).toByte() }
        val rejected = ResponseFactory.parseResponse(corrupted)
        assertEquals(0, rejected.code)
        assertNull(rejected.data)
    }
}
