package eu.sydania.lite.common.core

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Amounts in cents as every screen and receipt shows them: euros, the locale's separator, the sign before the symbol. */
@RunWith(RobolectricTestRunner::class)
class CurrencyFormatterTest {
    @Test
    fun centsShowInEurosWithTheLocalesSeparator() {
        val formatter = CurrencyFormatter(Locale.GERMANY)
        assertEquals("€12,50", formatter.format(1250).toString())
        assertEquals("-€1,50", formatter.format(-150).toString())
        assertEquals("€12", formatter.format(1200, isFullPrecision = false).toString())
        assertEquals("12,00", formatter.format(1200, withCurrency = false).toString())
    }
}
