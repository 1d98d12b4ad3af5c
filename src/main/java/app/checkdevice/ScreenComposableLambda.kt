/*
 * Bundles three composable bodies behind one Function3, chosen by kind, each taking a scope or
 * value, the Composer, and an int of change bits. Kind 0 shows a dialog for failed entitlements,
 * whose retry button dispatches to the check-device view model and whose second button updates a
 * boolean state. Kind 1 draws a padded CTA button for a non-null CurrencyFormatter that stays
 * disabled while loading. Any other kind shows a checkout dialog. Each body skips itself when its
 * inputs report no change and the composer allows skipping. It also wraps its work in trace events
 * only while tracing is on, and keeps click callbacks in remembered slots so they are not rebuilt
 * on every recomposition.
 */
package app.checkdevice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.ActionLambda
import app.dialog2.SimpleDialogScreen
import app.cylazo.StateUpdateLambda
import app.forgotpassword.DispatchLambda
import app.support.AppUtils
import app.ui.compose.ctaButton
import checkout.CheckoutViewModel
import eu.sydania.lite.R

/**
 * The meaning of target and extra depends on kind, and each is cast inside its branch, so passing
 * a kind with the wrong kind of arguments fails with a ClassCastException when invoked.
 */
internal class ScreenComposableLambda(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // The body is skipped only when the masked bits equal 16 and the composer is
                // skipping. For example, changed = 16 gives 16 and 0x11 = 16, so the group can be
                // skipped, while changed = 17 keeps the result at 17, which runs the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-590200655, changed, -1, "com.example.app.home.screens.check_device_config.CheckDeviceConfigScreen.<anonymous> (CheckDeviceConfigScreen.kt:69)")

                    val stringResource = stringResource(R.string.string_failed_get_entitlements, composer, 0)
                    val stringResource2 = stringResource(R.string.string_retry_get_entitlements, composer, 0)
                    val stringResource3 = stringResource(R.string.leaveApp, composer, 0)

                    // The retry callback is rebuilt only when a different view model instance
                    // arrives or on first composition, so clicks always reach the current view
                    // model.
                    val changedInstance = composer.changedInstance(target as CheckDeviceConfigViewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue == Composer.Empty) {
                        rememberedValue = DispatchLambda(target, 26)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    // This callback is built once and then reused, since it is not keyed on any
                    // input.
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = StateUpdateLambda(extra as MutableState<Boolean>, 6)
                        composer.updateRememberedValue(rememberedValue2)
                    }

                    SimpleDialogScreen(
                        title = stringResource,
                        subtitle = "",
                        primaryCTA = stringResource2,
                        secondaryCTA = stringResource3,
                        onPrimaryClicked = rememberedValue as () -> Unit,
                        onSecondaryClicked = rememberedValue2 as () -> Unit,
                        composer = composer,
                        mask = 48,
                        masks = 12582960
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            1 -> {
                val value = p1 as CurrencyFormatter?
                val composer = p2 as Composer
                val changed = p3 as Int

                // When bits 1 and 2 give no verdict for value, the code asks the composer and ORs
                // in 4 if value changed, or 2 if it did not. For example, changed = 16 with an
                // unchanged value gives 18.
                val intVal = if ((changed and 6) == 0) changed or (if (composer.changed(value)) 4 else 2) else changed

                // The result of 18 from that example gives 18 and 0x13 = 18, so the body can be
                // skipped, while an intVal of 20 (value changed) always recomposes.
                if ((intVal and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(1795329206, intVal, -1, "com.example.app.home.screens.check_device_config.CheckDeviceConfigScreenContent.<anonymous>.<anonymous>.<anonymous> (CheckDeviceConfigScreen.kt:174)")

                    // The two branches open groups with different keys, so switching between null
                    // and non-null replaces the group rather than reusing the slots. A null value
                    // draws nothing.
                    if (value == null) {
                        composer.startReplaceGroup(-575299172)
                    } else {
                        composer.startReplaceGroup(-575299171)
                        val modifier = Modifier.padding(horizontal = 20.dp)
                        val compositionString = AppUtils.composeString(value.label, composer)
                        // The button is clickable only while the state is not loading.
                        val enable = !(target as CheckDeviceViewState).loading

                        // The click action captures both the callback and the value, so it is
                        // rebuilt when either one changes.
                        val changedInstance = composer.changed(extra as Function1<Any?, Unit>) or composer.changed(value)
                        var rememberedValue = composer.rememberedValue()
                        if (changedInstance || rememberedValue == Composer.Empty) {
                            rememberedValue = ActionLambda(value, 15, extra)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        ctaButton(modifier, compositionString, enable, false, null, null, null, rememberedValue as () -> Unit, composer, 6, 120)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            else -> {
                // CheckoutScreen.<anonymous> (CheckoutScreen.kt:122)
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // This uses the same skip rule as kind 0: the masked bits must equal 16 while the
                // composer is skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-1390748461, changed, -1, "com.example.app.home.screens.checkout.ui.CheckoutScreen.<anonymous> (CheckoutScreen.kt:122)")
                    val stringResource = stringResource(R.string.string_previous_screen, composer, 0)
                    val stringResource2 = stringResource(R.string.continue_checkout, composer, 0)
                    val stringResource3 = stringResource(R.string.checkout_informations, composer, 0)
                    // The primary action is keyed on the checkout view model instance and captures
                    // both it and the boolean state.
                    val changedInstance = composer.changedInstance(target as CheckoutViewModel)
                    var rememberedValue = composer.rememberedValue()
                    val extraState = extra as MutableState<Boolean>
                    if (changedInstance || rememberedValue == Composer.Empty) {
                        rememberedValue = ActionLambda(17, target, extraState)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // As in kind 0, the secondary callback is created once for the boolean state
                    // and then reused.
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = StateUpdateLambda(extraState, 10)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    SimpleDialogScreen(
                        title = "",
                        subtitle = stringResource,
                        primaryCTA = stringResource2,
                        secondaryCTA = stringResource3,
                        onPrimaryClicked = rememberedValue as () -> Unit,
                        onSecondaryClicked = rememberedValue2 as () -> Unit,
                        composer = composer,
                        mask = 48,
                        masks = 12582918
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
    }
}
