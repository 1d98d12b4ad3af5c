package checkout3

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import checkout2.CheckoutViewState
import app.ui.compose.ctaButton
import app.transactionresult.ActionDispatchLambda
import eu.sydania.lite.common.core.CurrencyFormatter
import app.auth.VerticalSpacer
import app.receipt2.AppTheme

class CheckoutContentLambda(
    val tint: Long,
    val onAction: Function1<Any?, Unit>,
    val focusManager: FocusManager,
    val secondaryFocusManager: FocusManager,
    val focusRequester: FocusRequester,
    val softKeyboard: SoftwareKeyboardController,
    val softKeyboardBackup: SoftwareKeyboardController,
    val checkoutData: CurrencyFormatter,
    val items: List<Any>,
    val uiState: CheckoutViewState
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the ready flag, p2 the composer and p3 the changed-flags int. When ready, a centered
     * column with a submit button is shown. Otherwise the lazy checkout list is shown.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val isReady: Boolean = p1 as Boolean
        val composer3: Composer = p2 as Composer
        var paramInt: Int = p3 as Int
        // Record whether the flag changed unless the caller already did
        if ((paramInt and 6) == 0) {
            // This records whether the flag changed. A changed flag sets bit 4 and an unchanged
            // flag sets bit 2.
            paramInt = paramInt or (if (composer3.changed(isReady)) 4 else 2)
        }
        // Skip when the inputs are unchanged
        if ((paramInt and 0x13) == 18 && composer3.skipping) {
            // An unchanged flag gives 16 or 2, which is 18, and skips. A changed flag gives 16 or
            // 4, which masks to 16, and recomposes.
            composer3.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1315314528, paramInt, -1, "eu.sydania.lite.home.screens.checkout.ui.CheckoutScreenContent.<anonymous>.<anonymous> (CheckoutScreen.kt:204)")
            }
            val submitCheckout = onAction
            if (isReady) {
                // Each branch uses its own replace-group key, so the slots of the column and the
                // list never mix when the flag flips. Each group must be closed by
                // endReplaceGroup.
                composer3.startReplaceGroup(1548546128)
                val mainContentModifier = PaddingKt.`padding-3ABfNKs`(SizeKt.fillMaxSize(Modifier.Companion, 1f), Dp.`constructor-impl`(16f))
                val columnVerticalArrangement = Arrangement.INSTANCE.getCenter()
                val columnHorizontalAlignment = Alignment.Companion.getCenterHorizontally()
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnVerticalArrangement, columnHorizontalAlignment, composer3, 0x36)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0)
                val columnCompositionLocal = composer3.getCurrentCompositionLocalMap()
                val columnComposedModifier = ComposedModifierKt.materializeModifier(composer3, mainContentModifier)
                val columnComposeUiNodeFactory = ComposeUiNode.Companion.getConstructor()
                if ((composer3.getApplier() is Applier<*>).not()) {
                    ComposablesKt.invalidApplier()
                }
                composer3.startReusableNode()
                if (composer3.getInserting()) {
                    composer3.createNode(columnComposeUiNodeFactory)
                } else {
                    composer3.useNode()
                }
                val columnComposer = Updater.`constructor-impl`(composer3)
                // Applies the measure policy and the composition locals, returns the key hash setter
                val columnSetCompositeKeyHash = androidx.browser.trusted.c.g(ComposeUiNode.Companion, columnComposer, columnMeasurePolicy, columnComposer, columnCompositionLocal)
                val shouldSetColumnKeyHash: Boolean = columnComposer.getInserting() || (columnComposer.rememberedValue() != columnKeyHash)
                if (shouldSetColumnKeyHash) {
                    androidx.browser.trusted.c.y(columnKeyHash, columnComposer, columnKeyHash, columnSetCompositeKeyHash)
                }
                val columnSetModifierFunc = ComposeUiNode.Companion.getSetModifier()
                Updater.`set-impl`(columnComposer, columnComposedModifier, columnSetModifierFunc)
                val columnScopeInstance = ColumnScopeInstance.INSTANCE
                val logoImageId = PainterResources_androidKt.painterResource(2131231085, composer3, 0)
                ImageKt.Image(logoImageId, "", null, null, null, 0f, null, composer3, 0x30, 0x7c)
                VerticalSpacer.spacer(30, Modifier.Companion, composer3, 6)
                val readyMessageText = StringResources_androidKt.stringResource(2131951950, composer3, 0)
                val sourceSans3FontFamily = AppTheme.fontFamily
                val readyMessageFontSize = TextUnitKt.getSp(24)
                val boldWeight = FontWeight.Companion.getBold()
                val centeredTextAlign = TextAlign.`box-impl`(TextAlign.Companion.`getCenter-e0LSkKk`())
                val mainColumnComposer = composer3
                val clausetext = readyMessageText
                val fontFamily = sourceSans3FontFamily
                val clausefontFamily = fontFamily
                TextKt.`Text--4IGK_g`(clausetext, null, 0L, readyMessageFontSize, null, boldWeight, clausefontFamily, 0L, null, centeredTextAlign, 0L, 0, false, 0, 0, null, null, mainColumnComposer, 1772544, 0, 130454)
                // This spacer takes all leftover height, which pushes the submit button to the
                // bottom of the column.
                val spacerModifier = ColumnScope.`weight$default`(columnScopeInstance, Modifier.Companion, 1f, false, 2, null)
                SpacerKt.Spacer(spacerModifier, mainColumnComposer, 0)
                val submitButtonModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f)
                val submitButtonText = StringResources_androidKt.stringResource(2131951951, composer3, 0)
                val clausesubmitCheckout = submitCheckout
                val submitButtonColumnComposer = mainColumnComposer
                val modifiersubmitCheckout = composer3.changed(clausesubmitCheckout)
                var rememberedSubmit = mainColumnComposer.rememberedValue()
                // The submit handler is rebuilt only when onAction is no longer equal to the last
                // one.
                if (modifiersubmitCheckout || rememberedSubmit === Composer.Companion.Empty) {
                    rememberedSubmit = ActionDispatchLambda(clausesubmitCheckout, 12)
                    mainColumnComposer.updateRememberedValue(rememberedSubmit)
                }
                ctaButton(submitButtonModifier, submitButtonText, false, false, null, null, null, rememberedSubmit as Function0<Unit>, submitButtonColumnComposer, 6, 124)
                // endNode closes the column node and must come before endReplaceGroup. Reversing
                // them would unbalance the groups.
                mainColumnComposer.endNode()
                mainColumnComposer.endReplaceGroup()
            } else {
                composer3.startReplaceGroup(1550193654)
                // The list has 0 dp horizontal and 8 dp vertical content padding.
                val mainContentModifier = PaddingKt.`PaddingValues-YgX7TsA`(0f, Dp.`constructor-impl`(8f))
                val clausefocusManager = focusManager
                val clausefocusRequester = focusRequester
                val clausesecondaryFocusManager = secondaryFocusManager
                val clausesoftKeyboard = softKeyboard
                val clausesoftKeyboardBackup = softKeyboardBackup
                val clausecheckoutData = checkoutData
                val clausetint = tint
                val clauseitems = items
                val clauseuiState = uiState
                val columnModifier = composer3.changed(submitCheckout)
                val cardAppearance = composer3.changedInstance(clauseitems)
                // Plain or is used instead of short-circuit ||. Every changed call must run so
                // that each one consumes its slot. If an earlier check returned true and the later
                // calls were skipped, the slots would shift.
                val cardModifier = cardAppearance or columnModifier
                val userIdDisplay = composer3.changed(clausecheckoutData)
                val checkoutIdDisplay = userIdDisplay or cardModifier
                val logoModifier = composer3.changed(clausetint)
                val logoImageId = checkoutIdDisplay or logoModifier
                val readyButtonAction = composer3.changed(clauseuiState)
                val readyButtonText = logoImageId or readyButtonAction
                val headerText = composer3.changed(clausesoftKeyboard)
                val headerStyle = readyButtonText or headerText
                val transportInfoModifier = composer3.changedInstance(clausefocusManager)
                val transportInfoStyle = headerStyle or transportInfoModifier
                val transportInfoText = composer3.changed(clausesoftKeyboardBackup)
                val transportInfoTextColor = transportInfoStyle or transportInfoText
                val changedSecondaryFocus = composer3.changedInstance(clausesecondaryFocusManager)
                val changedState = transportInfoTextColor or changedSecondaryFocus
                var rememberedLazyContent = composer3.rememberedValue()
                // The list content is rebuilt when any of the nine keyed inputs changes.
                // focusRequester is captured but is not a key.
                if (changedState || rememberedLazyContent === Composer.Companion.Empty) {
                    rememberedLazyContent = CheckoutLazyContent(clausetint, submitCheckout, clausefocusManager, clausesecondaryFocusManager, clausefocusRequester, clausesoftKeyboard, clausesoftKeyboardBackup, clausecheckoutData, clauseitems, clauseuiState)
                    composer3.updateRememberedValue(rememberedLazyContent)
                }
                LazyDslKt.LazyColumn(null, null, mainContentModifier, false, null, null, null, false, rememberedLazyContent as Function1<Any?, Unit>, composer3, 0x180, 0xfb)
                composer3.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
