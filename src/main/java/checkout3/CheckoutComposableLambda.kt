/*
 * Supplies two composable bodies behind one three-argument function object, chosen by kind: kind 0
 * shows the add-discount dialog, and every other kind draws a lazy-list row with an icon and an
 * editable description field. The five constructor values are untyped, and each branch casts them
 * to what it needs. The caller must therefore pair each kind with matching values, or the casts
 * throw ClassCastException. Unless the composer lets it skip, each branch opens a trace event and
 * reads or creates remembered values in a fixed order. It then passes those values as callbacks to
 * the dialog or to the text field.
 */
package checkout3

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import app.dispatch.ScreenCallbacks
import checkout2.CheckoutViewState
import app.ui.compose.AddDiscountDialog2
import components.ComposableContentLambda
import app.ui.compose.KeyboardActionHandler
import discount.DiscountOption
import app.commerce.PercentAmount
import cylazo.CylaZoActionLambda
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import app.auth.VerticalSpacer
import kotlin.coroutines.EmptyCoroutineContext
import modifiers.ModifierFactory
import app.location.parcel.ComposeScreenLambda
import app.receipt2.AppTheme
import util.ListUtils
import checkout.CheckoutViewModel

/**
 * For kind 0, primary, secondary, manager, stateHolder and requester are read as a currency
 * formatter, a locale config, a checkout view model, a holder of a nullable view state and a
 * boolean state. For any other kind they are read as a focus callback, a keyboard controller, a
 * focus manager, a plain view state and a focus requester.
 */
class CheckoutComposableLambda(
    val primary: Any,
    val secondary: Any,
    val manager: Any,
    val stateHolder: Any,
    val requester: Any,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * In both branches p2 is the composer and p3 the changed-flags int. p1 is ignored for kind 0
     * and is the lazy item scope otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer: Composer = p2 as Composer
                val resolvedParam = p3 as Int
                // Skip when the inputs are unchanged
                if ((resolvedParam and 0x11) == 16 && composer.skipping) {
                    // Reached only when the flags masked with 0x11 equal 16 and the composer is
                    // skipping. For example, p3 = 16 masks to 16 and may skip, while 17 masks to
                    // 17 and always falls through to compose.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1413239484, resolvedParam, -1, "eu.sydania.lite.home.screens.checkout.ui.CheckoutScreen.<anonymous> (CheckoutScreen.kt:143)")
                    }
                    // The holder's value must be non-null here, because !! throws
                    // NullPointerException otherwise; only the total in cents is taken from it.
                    val totalAmountCents = (stateHolder as State<CheckoutViewState?>).value!!.totalAmountCents
                    // Fixed discount choices of 5, 10 and 20 percent, built again on every
                    // composition rather than remembered.
                    val options = ListUtils.listOf(arrayOf<DiscountOption>(PercentAmount(5), PercentAmount(10), PercentAmount(20)))
                    // Remembered slots are positional, so the four reads below must keep this
                    // order on every composition or each would pick up another slot's value. This
                    // first one has no key: it is created once and keeps the requester it captured
                    // at that time.
                    var internalOnClick = composer.rememberedValue()
                    if (internalOnClick === Composer.Companion.Empty) {
                        internalOnClick = CylaZoActionLambda(requester as MutableState<Boolean?>, 11)
                        composer.updateRememberedValue(internalOnClick)
                    }
                    // The three view-model callbacks are rebuilt only when the manager instance
                    // changes by identity; otherwise the stored lambdas are reused, so the dialog
                    // gets stable arguments.
                    val changedState = composer.changedInstance(manager)
                    var rememberedValue = composer.rememberedValue()
                    if (changedState || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = EscapeAction(manager as CheckoutViewModel, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val changedState2 = composer.changedInstance(manager)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changedState2 || rememberedValue2 === Composer.Companion.Empty) {
                        rememberedValue2 = EscapeAction(manager as CheckoutViewModel, 1)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val changedState3 = composer.changedInstance(manager)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changedState3 || rememberedValue3 === Composer.Companion.Empty) {
                        rememberedValue3 = ComposeScreenLambda(manager as CheckoutViewModel, 11)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // The arguments are the formatter, the locale, the total, the options, the
                    // no-argument click handler, the two single-argument callbacks and the
                    // two-argument callback. The unchecked casts assume each remembered object
                    // implements that function type.
                    AddDiscountDialog2.AddDiscountDialog(primary as CurrencyFormatter, secondary as LocaleConfig, totalAmountCents, options, internalOnClick as Function0<Unit>, rememberedValue as Function1<Any?, Unit>, rememberedValue2 as Function1<Any?, Unit>, rememberedValue3 as Function2<Any?, Any?, Unit>, composer, 1794048)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                val itemScope: LazyItemScope = p1 as LazyItemScope
                val composer2: Composer = p2 as Composer
                val paramInt: Int = p3 as Int
                // Skip when the inputs are unchanged
                if ((paramInt and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1846435886, paramInt, -1, "eu.sydania.lite.home.screens.checkout.ui.CheckoutScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutScreen.kt:348)")
                    }
                    val modifier = Modifier.Companion
                    // The row fills the full width and then pads 8 dp horizontally and 16 dp
                    // vertically, so the padding sits inside the full-width box.
                    val rowModifier = PaddingKt.`padding-VpY3zN4`(SizeKt.fillMaxWidth(modifier, 1f), Dp.`constructor-impl`(8f), Dp.`constructor-impl`(16f))
                    val startStartArrangement = Arrangement.INSTANCE.getStart()
                    val alignmentTop = Alignment.Companion.getTop()
                    // Children are placed from the start and aligned to the top, so the icon lines
                    // up with the top of the taller text field instead of its middle.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(startStartArrangement, alignmentTop, composer2, 0)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0)
                    val rowCompositionLocal = composer2.getCurrentCompositionLocalMap()
                    val rowComposedModifier = ComposedModifierKt.materializeModifier(composer2, rowModifier)
                    val rowComposeUiNodeFactory = ComposeUiNode.Companion.getConstructor()
                    if ((composer2.getApplier() is Applier<*>).not()) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the layout node that endNode closes after the text field. When
                    // inserting, a new node is created from the factory; otherwise the existing
                    // node is reused, and everything emitted in between becomes the row's
                    // children.
                    composer2.startReusableNode()
                    if (composer2.getInserting()) {
                        composer2.createNode(rowComposeUiNodeFactory)
                    } else {
                        composer2.useNode()
                    }
                    val rowComposer = Updater.`constructor-impl`(composer2)
                    // Applies the measure policy and the composition locals, returns the key hash setter
                    val rowSetCompositeKeyHash = androidx.browser.trusted.c.g(ComposeUiNode.Companion, rowComposer, rowMeasurePolicy, rowComposer, rowCompositionLocal)
                    // The composite key hash is written only on first insertion or when the stored
                    // value differs from the current hash, so an unchanged row does not rewrite
                    // it.
                    val shouldSetRowKeyHash: Boolean = rowComposer.getInserting() || (rowComposer.rememberedValue() != rowKeyHash)
                    if (shouldSetRowKeyHash) {
                        androidx.browser.trusted.c.y(rowKeyHash, rowComposer, rowKeyHash, rowSetCompositeKeyHash)
                    }
                    val rowSetModifierFunc = ComposeUiNode.Companion.getSetModifier()
                    Updater.`set-impl`(rowComposer, rowComposedModifier, rowSetModifierFunc)
                    val rowScopeInstance = RowScopeInstance.INSTANCE
                    // Icon padding is 8 dp at the start, 2 at the top, 16 at the end and 0 at the
                    // bottom, which leaves a 16 dp gap before the text field.
                    val transportIconModifier = PaddingKt.`padding-qDBjuR0`(modifier, Dp.`constructor-impl`(8f), Dp.`constructor-impl`(2f), Dp.`constructor-impl`(16f), Dp.`constructor-impl`(0f))
                    val transportIconId = PainterResources_androidKt.painterResource(2131231017, composer2, 0)
                    ImageKt.Image(transportIconId, "", transportIconModifier, null, null, 0f, null, composer2, 48, 120)
                    // From here on the remembered slots run in this order: scroll requester,
                    // coroutine scope, text state, focus flag, focus handler, keyboard handler and
                    // change handler.
                    var bringIntoViewRequester = composer2.rememberedValue()
                    if (bringIntoViewRequester === Composer.Companion.Empty) {
                        bringIntoViewRequester = BringIntoViewRequesterKt.BringIntoViewRequester()
                        composer2.updateRememberedValue(bringIntoViewRequester)
                    }
                    val scrollRequester = (bringIntoViewRequester as BringIntoViewRequester)
                    var coroutineScopeWrapper = composer2.rememberedValue()
                    if (coroutineScopeWrapper === Composer.Companion.Empty) {
                        val compositionCoroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer2)
                        coroutineScopeWrapper = VerticalSpacer.rememberScopeCanceller(compositionCoroutineScope, composer2)
                    }
                    // The cast requires the stored value to be a
                    // CompositionScopedCoroutineScopeCanceller, which is what
                    // rememberScopeCanceller is given the composition scope to build.
                    val coroutineScope = (coroutineScopeWrapper as CompositionScopedCoroutineScopeCanceller).getCoroutineScope()
                    var localText = composer2.rememberedValue()
                    // Seeded once from the view state's description. The state has no key, so
                    // later changes to that description do not replace what is held here.
                    if (localText === Composer.Companion.Empty) {
                        val currentText = (stateHolder as CheckoutViewState).description
                        localText = SnapshotStateKt.`mutableStateOf$default`(currentText, null, 2, null)
                        composer2.updateRememberedValue(localText)
                    }
                    val textState = (localText as MutableState<String?>)
                    var localFocused = composer2.rememberedValue()
                    if (localFocused === Composer.Companion.Empty) {
                        // Focus starts as false and is updated only through the focus handler
                        // built below, which receives this state together with the text state.
                        localFocused = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                        composer2.updateRememberedValue(localFocused)
                    }
                    val focusedState = (localFocused as MutableState<Boolean?>)
                    // Sets only a minimum height of 160 dp and leaves the width at its default.
                    // The requester is attached so the field can be scrolled into view.
                    val transportDescriptionModifier = BringIntoViewRequesterKt.bringIntoViewRequester(SizeKt.`defaultMinSize-VpY3zN4$default`(modifier, 0f, Dp.`constructor-impl`(160f), 1, null), scrollRequester)
                    val processedModifier = ComposedModifierKt.`composed$default`(transportDescriptionModifier, null, ModifierFactory(5), 1, null)
                    val focusCallback = (primary as Function1<Any?, Unit>)
                    // Compared by equality rather than identity, so an equal but new callback
                    // keeps the stored focus handler.
                    val modifierOnFocus = composer2.changed(focusCallback)
                    var rememberedFocusChanged = composer2.rememberedValue()
                    if (modifierOnFocus || rememberedFocusChanged === Composer.Companion.Empty) {
                        rememberedFocusChanged = ScreenCallbacks(focusCallback, focusedState, textState, 7)
                        composer2.updateRememberedValue(rememberedFocusChanged)
                    }
                    val transportDescriptionModifier2 = SizeKt.fillMaxWidth(FocusChangedModifierKt.onFocusChanged(processedModifier, rememberedFocusChanged as Function1<Any?, Unit>), 1f)
                    val descriptionValue = textState.getValue()
                    val doneImeAction = ImeAction.Companion.`getDone-eUduSuo`()
                    val sentencesCapitalization = KeyboardCapitalization.Companion.`getSentences-IUNYP9k`()
                    val descriptionKeyboardOptions = KeyboardOptions(sentencesCapitalization, null, 0, doneImeAction, null, null, null, 118, null)
                    val hideKeyboard = secondary as SoftwareKeyboardController
                    val changedKeyboard = composer2.changed(hideKeyboard)
                    val wrappedFocusManager = manager as FocusManager
                    val changedFocus = composer2.changedInstance(wrappedFocusManager)
                    var keyboardActionsModifier = composer2.rememberedValue()
                    if (changedKeyboard || changedFocus || keyboardActionsModifier === Composer.Companion.Empty) {
                        keyboardActionsModifier = KeyboardActionHandler(hideKeyboard, wrappedFocusManager, requester as FocusRequester, 1)
                        composer2.updateRememberedValue(keyboardActionsModifier)
                    }
                    // The handler goes in the first slot, onDone, so pressing the Done key set in
                    // the keyboard options runs it; the other actions stay unset.
                    val descriptionKeyboardActions = KeyboardActions(keyboardActionsModifier as Function1<Any?, Unit>, null, null, null, null, null, 62, null)
                    val descriptionTextColor = ColorResources_androidKt.colorResource(2131100555, composer2, 0)
                    val sourceSans3FontFamily = AppTheme.fontFamily
                    // The text is 16 sp in normal weight, using the app theme's font family and a
                    // color resource; all other style fields keep their defaults.
                    val descriptionTextStyle = TextStyle(descriptionTextColor, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, sourceSans3FontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null)
                    val descriptionCursorBrush = SolidColor(ColorResources_androidKt.colorResource(2131100504, composer2, 0), null)
                    val clausescrollRequester = scrollRequester
                    val clausecoroutineScope2 = coroutineScope
                    val clausetextState = textState
                    // The change handler is rebuilt when the scope or requester instance changes
                    // and is otherwise reused.
                    val amountChangedKeyboard = composer2.changedInstance(clausecoroutineScope2)
                    val amountChangedFocus = composer2.changedInstance(clausescrollRequester)
                    var amountKeyboardActionsModifier = composer2.rememberedValue()
                    if (amountChangedKeyboard || amountChangedFocus || amountKeyboardActionsModifier === Composer.Companion.Empty) {
                        amountKeyboardActionsModifier = ScreenCallbacks(clausecoroutineScope2, clausetextState, clausescrollRequester, 8)
                        composer2.updateRememberedValue(amountKeyboardActionsModifier)
                    }
                    // The field shows the remembered text rather than the view state, and every
                    // edit goes through the change handler, which holds the scope, the text state
                    // and the scroll requester. The decoration box is a remembered composable
                    // lambda that wraps the same text state.
                    BasicTextFieldKt.BasicTextField(
                        descriptionValue,
                        amountKeyboardActionsModifier as Function1<Any?, Unit>,
                        transportDescriptionModifier2,
                        false,
                        false,
                        descriptionTextStyle,
                        descriptionKeyboardOptions,
                        descriptionKeyboardActions,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        descriptionCursorBrush,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1636128141,
                            true,
                            ComposableContentLambda(textState, 1),
                            composer2,
                            54
                        ),
                        composer2,
                        0,
                        196608,
                        16152
                    )
                    // Closes the row node opened by startReusableNode; without it the composer's
                    // node nesting would stay open for the items that follow.
                    composer2.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
