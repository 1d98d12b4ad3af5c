package eu.sydania.lite.common.core

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.util2.toAnnotatedString
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

/**
 * Always formats in euros, whatever the locale. Amounts are given in cents.
 */
class CurrencyFormatter(
    locale: Locale = Locale.getDefault()
) {
    /** Formats in the locale the screen's [context] shows. */
    constructor(context: Context) : this(context.resources.configuration.locales[0])

    private val numberFormat: NumberFormat = NumberFormat.getInstance(locale)
    private val currency: Currency = Currency.getInstance("EUR")
    private val symbols = DecimalFormatSymbols(locale)

    /**
     * Formats an amount given in cents. With isFullPrecision the fraction is padded to two digits,
     * otherwise trailing zeros are trimmed away.
     */
    fun format(
        amount: Long,
        withCurrency: Boolean = true,
        currencyScaleFactor: Float = 0.8f,
        isFullPrecision: Boolean = true
    ): SpannedString {

        // NumberFormat drops trailing fraction zeros, so 1200 cents formats as "12" and 1250 as
        // "12.5".
        numberFormat.maximumFractionDigits = 2
        val amountString = run {
            var s = numberFormat.format(
                abs(amount).toDouble() / 100
            )
            // Pads the fraction back to two digits with the locale separator: 1200 becomes "12.00"
            // and 1250 becomes "12.50".
            if (isFullPrecision) {
                if (amount % 100 == 0L) {
                    s += "${symbols.decimalSeparator}00"
                } else if (amount % 10 == 0L) {
                    s += "0"
                }
            }
            return@run s
        }

        val spannedString = SpannableStringBuilder()

        // The amount was formatted from abs(amount), so the sign goes before the symbol: -150
        // gives "-€1.50".
        if (amount < 0)
            spannedString.append("-")

        if (withCurrency) {

            val relSizeSpan = RelativeSizeSpan(currencyScaleFactor)
            val currencySymbol = currency.symbol
            val startCurrency = spannedString.length

            spannedString.append(currencySymbol)
            // The span covers only the symbol, scaling it by currencyScaleFactor relative to the
            // amount.
            spannedString.setSpan(
                relSizeSpan,
                startCurrency,
                spannedString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        spannedString.append(amountString)

        return SpannedString(spannedString)
    }

    @Composable
    fun formatCompose(amount: Long): AnnotatedString {
        // Always shows the currency and full precision.
        return format(amount, true).toAnnotatedString()
    }

    /** [format] with its defaults, as the detail and deeplink screens show amounts. */
    fun formatAmount(amount: Long): SpannedString = format(amount)

    /** The amount as plain text with the currency. */
    fun formatCurrency(amount: Long): String = format(amount).toString()

    /** [format] with the currency symbol at a fixed [currencySizeSp], as the shift summary shows amounts; [trimsZeros] drops the fraction's trailing zeros. */
    fun formatSpanned(amount: Long, trimsZeros: Boolean, currencySizeSp: Int): SpannedString {
        val text = SpannableStringBuilder(format(amount, isFullPrecision = !trimsZeros))
        for (span in text.getSpans(0, text.length, RelativeSizeSpan::class.java)) {
            text.setSpan(AbsoluteSizeSpan(currencySizeSp, true), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.removeSpan(span)
        }
        return SpannedString(text)
    }

    @Composable
    fun formatAnnotated(amount: Long): AnnotatedString = formatCompose(amount)
}
