package app.util.key

import eu.sydania.lite.common.core.LocaleConfig

/**
 * The typed amount [text] as a plain decimal number, e.g. "1.234,5" in a comma locale gives
 * "1234.5": the currency sign and grouping are dropped and the locale's decimal separator becomes
 * '.'. Text without digits gives "".
 */
fun formatAmount(symbol: LocaleConfig, text: String): String {
    val separator = symbol.lazyStrings.value.decimalSeparator
    val kept = text.filter { it.isDigit() || it == separator }.replace(separator, '.')
    return if (kept.any { it.isDigit() }) kept else ""
}
