/*
 * A FlowRow content lambda, driven directly through the Composer, that renders one chip per
 * discount preset and then an "other" chip. A preset chip shows a formatted label and is checked
 * when selectedState holds that preset; its DiscountSelectAction receives the preset, callback,
 * formatter and four state holders. The other chip is checked when nothing is selected. Both click
 * actions are stored as remembered values, so they survive recomposition until their inputs
 * change.
 */
package app.ui.compose

import app.refund.admin.DiscountSelectAction
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.commerce.Amount
import app.commerce.FixedAmount
import app.commerce.PercentAmount
import app.util2.toAnnotatedStringPlain
import eu.sydania.lite.common.R
import eu.sydania.lite.common.core.CurrencyFormatter

class DiscountChipsContent(
    private val discounts: List<Amount>,
    private val currencyFormatter: CurrencyFormatter,
    private val onSelect: (Amount?) -> Unit,
    private val selectedState: MutableState<Amount?>,
    private val pendingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val resultState: MutableState<*>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    private val enabled: Boolean = true
    override fun invoke(FlowRow: FlowRowScope, composer: Composer, changed: Int) {
        // When the changed bits and composer.skipping allow it, skipToGroupEnd jumps over the
        // whole body and the previous chips stay.
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(638940180, changed, -1, "eu.sydania.lite.common.ui.compose.AddDiscountDialog.<anonymous>.<anonymous>.<anonymous> (AddDiscountDialog.kt:113)")
        }
        // This replace group wraps the loop and is closed once the loop ends, before the other
        // chip is added.
        composer.startReplaceGroup(-158807906)

        val discountItems = discounts
        val currentCurrencyFormatter = currencyFormatter
        val currentOnSelect = onSelect

        val currentSelectedState = selectedState
        val currentPendingState = pendingState
        val currentErrorState = errorState
        val currentResultState = resultState

        for (discount in discountItems) {
            // Opened for each preset and closed right after its label is built, so every iteration
            // balances its own trace section.
            if (isTraceInProgress()) {
                traceEventStart(-1734186527, 0, -1, "eu.sydania.lite.common.title (EnumExtensions.kt:386)")
            }
            // Each branch opens and closes its own keyed group, so composable calls from one
            // branch are not matched with another's on a later pass. A percent of 15 is labeled
            // "15%", and an Amount of any other type throws.
            val formattedText = if (discount is FixedAmount) {
                composer.startReplaceGroup(1010942928)
                val localized =currentCurrencyFormatter.format(discount.fixedAmountCents, composer, 0)
                composer.endReplaceGroup()
                localized
            } else if (discount is PercentAmount) {
                composer.startReplaceGroup(1011065130)
                composer.endReplaceGroup()
                (discount.percent.toString() +  "%").toAnnotatedStringPlain()
            } else {
                composer.startReplaceGroup(-105937840)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }

            val checked = currentSelectedState.value == discount
            // the click action is remembered until the discount, the callback or the formatter change
            val inputsChanged = composer.changed(discount) or composer.changed(currentOnSelect) or
                composer.changed(currentCurrencyFormatter)
            // Remembered slots are read in call order, so this read pairs with the update below
            // for the same preset; Composer.Empty marks the first composition.
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick == Composer.Empty) {
                onClick = DiscountSelectAction(
                    discount,
                    currentOnSelect,
                    currentCurrencyFormatter,
                    currentSelectedState,
                    currentPendingState,
                    currentErrorState,
                    currentResultState
                )
                composer.updateRememberedValue(onClick)
            }
            Chip(null, formattedText, checked, false, onClick as () -> Unit, composer, 0)
        }
        composer.endReplaceGroup()
        val otherText = stringResource(R.string.status_payment_other, composer, 0).toAnnotatedStringPlain()
        // This matches findMatchingPreset, which yields null for any value equal to no preset.
        val otherChecked = currentSelectedState.value == null
        // enabled never changes, so the other chip's action is built on the first composition and
        // reused afterwards.
        val enabledChanged = composer.changed(enabled)
        var onOtherClick = composer.rememberedValue()
        if (enabledChanged || onOtherClick == Composer.Empty) {
            onOtherClick = SelectOtherDiscountAction(
                currentSelectedState,
                currentResultState,
                currentPendingState,
                currentErrorState
            )
            composer.updateRememberedValue(onOtherClick)
        }
        Chip(null, otherText, otherChecked, false, onOtherClick as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
