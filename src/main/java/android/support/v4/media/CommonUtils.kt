/*
 * Holds process-wide logging and formatting helpers in a companion object, plus an abstract
 * release hook for subclasses. Every logging call goes through isLoggable, which compares against
 * the shared mutable logLevel, so changing that one field changes output everywhere at once.
 * formatPrice cleans free-typed price text, splits it on the locale's decimal separator, caps both
 * parts and hands the integer amount to a CurrencyFormatter. The remaining functions map enum
 * values to resource ids or language codes purely by ordinal, so they depend on the declaration
 * order of those enums.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media

import android.content.Context
import android.util.Log
import app.commerce.PaymentProvider
import app.commerce.TransactionType2
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import app.model.DeclineDetails
import app.model.Language

abstract class CommonUtils {
    abstract fun release()

    companion object {
        // Shared and nullable; getAppContext returns null until something assigns it.
        @JvmField
        var appContext: android.content.Context? = null

        // With the WARN default, verbose and debug messages are dropped while warnings and errors
        // pass.
        @JvmField
        var logLevel: Int = Log.WARN

        @JvmStatic
        fun isLoggable(l: Int): Boolean {
            // Android priorities rise from VERBOSE (2) to ERROR (6), so a message passes when its
            // level is at or above the threshold: with logLevel WARN (5), ERROR (6) is logged but
            // DEBUG (3) is not.
            return this.logLevel <= l
        }

        @JvmStatic
        fun logVerbose(tag: String?, msg: String) {
            if (isLoggable(Log.VERBOSE)) {
                Log.v(tag, msg)
            }
        }

        @JvmStatic
        fun logDebug(tag: String?, msg: String) {
            if (isLoggable(Log.DEBUG)) {
                Log.d(tag, msg)
            }
        }

        @JvmStatic
        fun logWarning(tag: String?, msg: String) {
            if (isLoggable(Log.WARN)) {
                Log.w(tag, msg)
            }
        }

        @JvmStatic
        fun logError(tag: String?, msg: String) {
            if (isLoggable(Log.ERROR)) {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun logErrorWithThrowable(tag: String?, msg: String, tr: Throwable?) {
            if (isLoggable(Log.ERROR)) {
                Log.e(tag, msg, tr)
            }
        }

        @JvmStatic
        fun getAppContext(): android.content.Context? {
            return this.appContext
        }

        @JvmStatic
        public fun formatPrice(
            decimalFormatProvider: LocaleConfig,
            currencyFormatter: CurrencyFormatter,
            priceStr: String,
            allowDecimal: Boolean,
        ): String {
            if (priceStr.isEmpty()) return ""
            // Only this locale character splits integer from decimals; the other of '.' and ',' is
            // treated as a grouping mark and discarded below.
            val decimalSeparatorExpected = decimalFormatProvider.lazyStrings.value.decimalSeparator

            val rawProcessed = buildString(capacity = priceStr.length) {
                // Keeps digits and both separator characters, so "€ 1.234,50" becomes "1.234,50".
                priceStr.forEach { c ->
                    if (c.isDigit() || c == '.' || c == ',') {
                        append(c)
                    }
                }
            }

            // Input with no digits or separators, such as "abc", returns an empty string.
            if (rawProcessed.isEmpty()) return ""

            // Only the first occurrence counts as the decimal separator.
            val decimalSeparatorIndex = rawProcessed.indexOf(decimalSeparatorExpected)
            val hasDecimalSeparator = decimalSeparatorIndex != -1

            // Takes the digits before the separator, or all digits when there is none; with ',' as
            // separator, "1.234,50" gives "1234".
            val integerPart = buildString {
                rawProcessed.forEachIndexed { index, char ->
                    if (char.isDigit() && (!hasDecimalSeparator || index < decimalSeparatorIndex)) {
                        append(char)
                    }
                }
            }

            // Null when decimals are disallowed, so the later non-null assertion is reached only
            // under allowDecimal and a found separator.
            val decimalPart = if (allowDecimal) {
                buildString {
                    rawProcessed.forEachIndexed { index, char ->
                        if (char.isDigit() && index > decimalSeparatorIndex) {
                            append(char)
                        }
                    }
                }
            } else {
                null
            }

            // Keeps at most six leading digits ("12345678" → "123456"), and an empty integer part
            // such as in ",5" becomes "0".
            val integerPartProcessed = if (integerPart.length > 6) integerPart.substring(0, 6) else integerPart.ifEmpty { "0" }
            // Truncates rather than rounds: "567" becomes "56".
            val decimalPartProcessed = decimalPart?.let {
                if (it.length > 2) it.substring(0, 2) else it
            }

            // Scaled by 100 before formatting, so "1234" is passed as 123400.
            val longValue = (integerPartProcessed.toLongOrNull() ?: 0L) * 100

            val formattedValue = currencyFormatter.format(longValue).toString()

            // The separator is appended even with nothing after it, so text ending in the
            // separator like "12," stays as the formatted amount followed by ",", letting the user
            // keep typing decimals.
            val result = if (allowDecimal && hasDecimalSeparator) {
                buildString(formattedValue.length + decimalPartProcessed!!.length + 1) {
                    append(formattedValue)
                    append(decimalSeparatorExpected)
                    if (decimalSeparatorIndex != rawProcessed.lastIndex) {
                        append(decimalPartProcessed)
                    }
                }
            } else {
                formattedValue
            }

            return result
        }

        @JvmStatic
        fun getColorResId(type: TransactionType2): Int =
            when (type.ordinal) {
                0 -> 2131100555
                1, 2 -> 2131100523
                else -> throw NoWhenBranchMatchedException()
            }

        @JvmStatic
        fun Language.Companion.fromLanguageCode(code: String): Language {
            return Language.entries.first { it.languageCode() == code }
        }

        @JvmStatic
        fun Language.languageCode(): String =
            when (ordinal) {
                0 -> "en"
                1 -> "nl"
                2 -> "de"
                3 -> "it"
                4 -> "fr"
                else -> throw NoWhenBranchMatchedException()
            }

        @JvmStatic
        fun PaymentProvider.iconResId(): Int? =
            when (ordinal) {
                0 -> 2131231001
                1 -> 2131231035
                2 -> 2131231047
                3 -> 2131231048
                4 -> 2131231079
                5 -> 2131231081
                6 -> 2131231015
                7 -> 2131231037
                8 -> 2131231000
                9 -> null
                else -> throw NoWhenBranchMatchedException()
            }

        @JvmStatic
        fun DeclineDetails.messageResId(): Int =
            when (ordinal) {
                0 -> 2131952233
                1 -> 2131952229
                2 -> 2131952225
                3 -> 2131952226
                4 -> 2131952228
                5 -> 2131952221
                6 -> 2131952234
                7 -> 2131952235
                8 -> 2131952224
                9 -> 2131952236
                10 -> 2131952227
                11 -> 2131952223
                12 -> 2131952237
                13 -> 2131952222
                14 -> 2131952231
                15 -> 2131952232
                16 -> 2131952230
                else -> throw NoWhenBranchMatchedException()
            }

    }
}
