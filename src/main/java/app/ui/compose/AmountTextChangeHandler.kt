/*
 * Turns edits and percent/amount toggles of a discount field into normalized text and derived
 * state, written through shared MutableState holders so the composable redraws. Each invoke first
 * rewrites textFieldValue, then recomputes isValid and selectedState from that stored text, so the
 * three stay consistent. The free helpers below do the work: formatInput and applyDecimalSeparator
 * normalize text, parseInput turns it into whole percent or cents, and isValidModificationValue
 * and findMatchingPreset check that number against the cap and the preset list.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.commerce.Amount
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import app.commerce.FixedAmount
import app.commerce.PercentAmount

/**
 * Mode 0 handles edits of the amount text, mode 1 handles toggling between percent and amount.
 */
class AmountTextChangeHandler private constructor(
    private val mode: Int,
    private val onPercentChange: ((Boolean) -> Unit)?,
    private val currencyFormatter: CurrencyFormatter?,
    private val locale: LocaleConfig,
    private val maxAmountCents: Long,
    private val discounts: List<Amount>,
    private val isPercent: MutableState<Boolean>,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val isValid: MutableState<Boolean?>,
    private val selectedState: MutableState<Amount?>
) : Function1<Any?, Unit> {

    /**
     * Builds the toggle handler, which is invoked with the new Boolean; currencyFormatter is left
     * null.
     */
    constructor(
        onPercentChange: (Boolean) -> Unit,
        locale: LocaleConfig,
        maxAmountCents: Long,
        discounts: List<Amount>,
        textFieldValue: MutableState<TextFieldValue>,
        isPercent: MutableState<Boolean>,
        isValid: MutableState<Boolean?>,
        selectedState: MutableState<Amount?>
    ) : this(
        1, onPercentChange, null, locale, maxAmountCents, discounts, isPercent, textFieldValue, isValid,
        selectedState
    )

    /**
     * Builds the text handler, which is invoked with the field's new TextFieldValue;
     * onPercentChange is left null.
     */
    constructor(
        locale: LocaleConfig,
        currencyFormatter: CurrencyFormatter,
        maxAmountCents: Long,
        discounts: List<Amount>,
        isPercent: MutableState<Boolean>,
        textFieldValue: MutableState<TextFieldValue>,
        isValid: MutableState<Boolean?>,
        selectedState: MutableState<Amount?>
    ) : this(
        0, null, currencyFormatter, locale, maxAmountCents, discounts, isPercent, textFieldValue, isValid,
        selectedState
    )

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Passing a value of any other type fails this cast with ClassCastException.
                val newValue = value as TextFieldValue
                val digits = newValue.text

                // Formatting follows the current isPercent: with a ',' separator, "12.345" becomes
                // "12,34" as an amount but "12345" as a percent.
                val formattedText = formatInput(locale, digits, isPercent.value)
                // The cursor goes to the end because filtering can shorten the text, leaving the
                // old selection past its end.
                val clampedValue = TextFieldValue(
                    text = formattedText,
                    selection = TextRange(formattedText.length)
                )

                // This is written before the checks below because they read textFieldValue.value
                // and must see the formatted text, not the raw input.
                textFieldValue.value = clampedValue

                isValid.value = isValidModificationValue(
                    rawInput = textFieldValue.value.text,
                    isPercent = isPercent.value,
                    maxAmountCents = maxAmountCents,
                    locale
                )
                // A value equal to a preset selects that chip; any other value sets the selection
                // to null.
                selectedState.value = findMatchingPreset(
                    presets = discounts,
                    rawInput = textFieldValue.value.text,
                    isPercent = isPercent.value,
                    locale = locale
                )
            }
            else -> {
                val percent = value as Boolean
                // The parent hears of the toggle before the field text and isPercent change below.
                onPercentChange!!(percent)

                // Only decimal marks are unified here; digits and separators stay as they were,
                // whatever the new mode.
                val adjustedText = applyDecimalSeparator(
                    textFieldValue.value.text,
                    locale.decimalFormatSymbols.decimalSeparator
                )
                textFieldValue.value = TextFieldValue(
                    text = adjustedText,
                    selection = TextRange(adjustedText.length)
                )
                // Set after the text, so the validation and preset lookup below judge the text
                // under the new mode: "1500" is 150000 cents as an amount but an out-of-range 1500
                // as a percent.
                isPercent.value = percent

                isValid.value = isValidModificationValue(
                    rawInput = textFieldValue.value.text,
                    isPercent = isPercent.value,
                    maxAmountCents = maxAmountCents,
                    locale
                )
                selectedState.value = findMatchingPreset(
                    presets = discounts,
                    rawInput = textFieldValue.value.text,
                    isPercent = isPercent.value,
                    locale = locale
                )
            }
        }
    }
}

/**
 * Keeps what a discount may hold: digits only for a percentage; for an amount digits and one
 * decimal separator with at most two decimals.
 */
private fun formatInput(locale: LocaleConfig, text: String, isPercent: Boolean): String {
    // Percent keeps digits only, so "12,5" becomes "125".
    if (isPercent) return text.filter { it.isDigit() }
    val separator = locale.decimalFormatSymbols.decimalSeparator
    // Both '.' and ',' are mapped first so either key types the locale's mark; all other
    // characters are dropped.
    val cleaned = applyDecimalSeparator(text, separator).filter { it.isDigit() || it == separator }
    // substringBefore returns the whole string when no separator is present, so "1234" stays
    // "1234".
    val whole = cleaned.substringBefore(separator)
    // Only the first separator survives: later ones are filtered out of the tail, which is cut to
    // two digits, so "1,2,3" becomes "1,23"; empty input stays empty.
    return if (separator in cleaned) whole + separator + cleaned.substringAfter(separator).filter { it.isDigit() }.take(2) else whole
}

/** Either decimal mark in [text] becomes the locale's [separator]. */
private fun applyDecimalSeparator(text: String, separator: Char) = text.replace('.', separator).replace(',', separator)

/** The typed value: whole percent, or cents of an amount; null when nothing readable is typed. */
private fun parseInput(rawInput: String, isPercent: Boolean, locale: LocaleConfig): Long? =
    if (isPercent) rawInput.toLongOrNull()
    else rawInput.replace(locale.decimalFormatSymbols.decimalSeparator, '.').toBigDecimalOrNull()?.movePointRight(2)?.toLong()

/** A discount must be above zero: at most 100 percent, or at most the amount it is taken off. */
private fun isValidModificationValue(rawInput: String, isPercent: Boolean, maxAmountCents: Long, locale: LocaleConfig): Boolean {
    // Empty or unreadable text counts as invalid rather than raising an error.
    val value = parseInput(rawInput, isPercent, locale) ?: return false
    // With maxAmountCents 5000, "50" gives 5000 and passes while "50,01" gives 5001 and fails; as
    // a percent, "0" and "101" fail.
    return value > 0 && value <= (if (isPercent) 100L else maxAmountCents)
}

/** The preset equal to the typed value, so that its chip shows as chosen; null when none is. */
private fun findMatchingPreset(presets: List<Amount>, rawInput: String, isPercent: Boolean, locale: LocaleConfig): Amount? {
    val value = parseInput(rawInput, isPercent, locale) ?: return null
    // The preset type must match the mode as well as the number, so a 10 percent preset never
    // matches "10" typed as an amount; when presets repeat a value, the first in the list wins.
    return presets.firstOrNull {
        if (isPercent) it is PercentAmount && it.percent.toLong() == value else it is FixedAmount && it.fixedAmountCents == value
    }
}
