package orion.acquila.libra.net

import org.junit.Assert.assertEquals
import org.junit.Test

/** Numbers read out of byte arrays. */
class ByteCodingTest {
    @Test
    fun intIsReadAtTheGivenOffset() {
        val bytes = byteArrayOf(9, 9, 0, 0, 1, 2)
        assertEquals(0x0102, BytesUtil.bytesToIntAt(bytes, 2))
    }
}
