package eu.sydania.lite.common.core

import java.text.DecimalFormatSymbols
import java.util.Locale

/** The locale amounts are typed and shown in; its decimal symbols are built on first use. */
class LocaleConfig(val locale: Locale) {
    @Suppress("UNCHECKED_CAST")
    val lazyStrings: Lazy<DecimalFormatSymbols> = lazy(LazyValue(this, 1) as () -> DecimalFormatSymbols)

    val decimalFormatSymbols: DecimalFormatSymbols get() = lazyStrings.value
}
