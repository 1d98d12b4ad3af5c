/*
 * Builds a discount-entry dialog in Compose with a title, the amount being discounted, tappable
 * preset discounts, a field for a custom value and a choice between money amount and percentage.
 * Four remembered state holders (chosen discount, validity, percent mode and field text) go to two
 * AmountTextChangeHandler instances. One handler receives the field's edits and the other receives
 * type switches, and both are given the same holders. The continue button reads the validity
 * holder, then passes the raw field text and the amount-or-percent choice to onConfirm before
 * dismissing.
 */
package app.ui.compose

import android.icu.util.Currency
import app.receipt2.AppTheme
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.commerce.Amount as Discount
import app.commerce.FixedAmount
import app.commerce.PercentAmount
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import app.text.PrefixTransformation
import app.ui.transformation.PercentageTransformation
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import eu.sydania.lite.R

/**
 * Shows the discount dialog for amount; onConfirm receives the typed text and true when the value
 * is a money amount rather than a percentage.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddDiscountDialog(
    onDismiss: () -> Unit,
    onConfirm: (String, Boolean) -> Unit,
    formatter: CurrencyFormatter,
    amount: Long,
    discounts: List<Discount>,
    onSelect: (Discount) -> Unit,
    localeConfig: LocaleConfig,
    onTypeChange: (Boolean) -> Unit,
    initialIsAmount: Boolean = true,
    allowPercentage: Boolean = true,
) {
    // The column scrolls so the buttons stay reachable when the content is taller than the space
    // left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.dialog_discount_add_title),
            style = AppTheme.titleStyle,
        )
        // The same amount shown here is also given to both handlers as maxAmountCents.
        val summaryFormatted = stringResource(
            R.string.dialog_summary_amount,
            formatter.format(amount)
        )
        Text(
            text = summaryFormatted, style = AppTheme.bodyStyle, modifier = Modifier.padding(top = 24.dp),
        )
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val inputRequester = remember { FocusRequester() }
        // Starts with no discount chosen and is written only through the handlers' selectedState;
        // nothing in this composable reads it.
        val discountValue = remember {
            mutableStateOf<Discount?>(null)
        }
        // Nullable on purpose of the button check below: any value other than true, null included,
        // keeps continue disabled.
        val proceedEnabled = remember {
            mutableStateOf<Boolean?>(false)
        }
        val isPercent = remember {
            // Stored as the inverse of initialIsAmount, so with the default of true the dialog
            // opens in money-amount mode.
            mutableStateOf(!initialIsAmount)
        }
        val inputState = remember {
            mutableStateOf(TextFieldValue())
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Tapping a preset calls onSelect directly and changes neither the field text nor the
            // continue button's state.
            discounts.forEach { it: Discount ->
                GradientChip(
                    // A fixed preset shows its money amount, a percent preset its number with "%".
                    text = if (it is FixedAmount) formatter.format(it.fixedAmountCents).toString() else "${(it as PercentAmount).percent}%",
                    highlighted = false,
                    color = colorResource(R.color.blue),
                    onClick = {
                        onSelect(it)
                    },
                    modifier = Modifier
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(top = 24.dp)
        ) {
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
            // On "done", hide the keyboard and move focus away from the input field
            val keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    inputRequester.requestFocus()
                }
            )
            // A visual transformation only changes what is drawn, so inputState keeps the bare
            // digits and onConfirm never gets the symbol or "%".
            val currencyVisualTransformation: VisualTransformation =
                if (!isPercent.value) {
                    val currencySymbol = Currency.getInstance("EUR").symbol
                    PrefixTransformation(currencySymbol)
                } else {
                    PercentageTransformation()
                }
            // The handler receives the state holders themselves, not their values, and those
            // holders are remembered without keys, so a handler rebuilt after a key change keeps
            // writing the same state.
            val amountFormatterChangeHandler = remember(localeConfig, formatter, amount, allowPercentage, discounts) {
                AmountTextChangeHandler(
                    locale = localeConfig,
                    currencyFormatter = formatter,
                    maxAmountCents = amount,
                    discounts = discounts,
                    isPercent = isPercent,
                    textFieldValue = inputState,
                    isValid = proceedEnabled,
                    selectedState = discountValue,
                )
            }
            SydaniaOutlinedTextField(
                value = inputState.value,
                onValueChange = amountFormatterChangeHandler,
                modifier = Modifier.weight(1f),
                label = { Text(text = stringResource(R.string.discount_percent_raw_label)) },
                singleLine = true,
                visualTransformation = currencyVisualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
            )
            // Built without a currency formatter; its lambda turns a percent flag into the amount
            // flag onTypeChange expects, so true becomes false.
            val typeChangeHandler = remember(onTypeChange, localeConfig, amount, allowPercentage, discounts) {
                AmountTextChangeHandler(
                    onPercentChange = { percent -> onTypeChange(!percent) },
                    locale = localeConfig,
                    maxAmountCents = amount,
                    discounts = discounts,
                    textFieldValue = inputState,
                    isPercent = isPercent,
                    isValid = proceedEnabled,
                    selectedState = discountValue,
                )
            }
            // When percentages are not allowed no type chips are drawn and this composable offers
            // no way to switch type.
            if (allowPercentage) {
                // Tapping the amount chip gives amountChosen true and calls
                // typeChangeHandler(false); tapping "%" calls typeChangeHandler(true).
                DialogDiscountTypeSelector(
                    selected = !isPercent.value,
                    onSelectedChange = { amountChosen -> typeChangeHandler(!amountChosen) },
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp)
                )
            }
        }
        // onConfirm runs before onDismiss, so the caller gets the text and type while the dialog
        // is still composed; the chosen-discount state is not passed.
        ctaButton(
            text = stringResource(R.string.dialog_button_continue),
            enabled = proceedEnabled.value == true,
            onClick = {
                onConfirm(inputState.value.text, !isPercent.value)
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
        )
        // The "done" key action requests focus through inputRequester, which is attached here, and
        // focusable() lets this button take it, pulling focus off the text field.
        TextButton(
            text = stringResource(R.string.dialog_discount_add_cancel),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp).focusRequester(inputRequester).focusable(),
            onClick = { onDismiss() }
        )
    }
}

/**
 * Chooses between a money amount ([selected]) and a percentage: the currency symbol chip and the
 * "%" chip; a tap reports whether the amount is chosen.
 */
@Composable
fun DialogDiscountTypeSelector(
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // The two chips are mutually exclusive in display: exactly one shows as selected for any value
    // of selected.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each chip reports its own type on every tap, even when it is already selected, so
        // onSelectedChange can fire with an unchanged value.
        Chip(Modifier, AnnotatedString(Currency.getInstance("EUR").symbol), selected, true) { onSelectedChange(true) }
        Chip(Modifier, AnnotatedString("%"), !selected, true) { onSelectedChange(false) }
    }
}
