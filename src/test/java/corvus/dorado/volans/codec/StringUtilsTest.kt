package corvus.dorado.volans.codec

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilsTest {
    @Test
    fun emptyOrNullHoldsForNullAndEmptyTextOnly() {
        assertTrue(StringUtils.isEmptyOrNull(null))
        assertTrue(StringUtils.isEmptyOrNull(""))
        assertFalse(StringUtils.isEmptyOrNull("1234"))
    }
}
