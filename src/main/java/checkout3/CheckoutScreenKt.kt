/*
 * Renders the checkout screen from the view model's state flow, sends every user action back
 * through handleAction, and lays two modal bottom sheets over it: one to leave checkout and one to
 * add a discount. Each sheet's visibility is local Compose state that callbacks carried in the
 * view state switch on, and that the sheet's own dismiss or buttons switch off. The content is
 * built by checkoutScreenContent inside a focusable white Surface. AmountModificationView animates
 * between modification modes for a quantity control.
 */
@file:JvmName("CheckoutScreenKt")
package checkout3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import eu.sydania.lite.common.core.LocaleConfig
import eu.sydania.lite.common.core.CurrencyFormatter
import app.dispatch.checkoutScreenContent
import checkout2.CheckoutAction
import app.ui.modifier.thenIf as conditional
import modification.AmountModificationMode
import checkout.CheckoutViewModel
import checkout2.CheckoutViewState
import checkout2.DismissCheckout
import checkout2.SetDiscount
import checkout2.ToggleDiscountPreset
import app.commerce.PercentAmount
import app.dialog2.SimpleDialogScreen
import app.ui.compose.AddDiscountDialog
import androidx.compose.ui.res.stringResource
import eu.sydania.lite.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutScreen(
    viewModel: CheckoutViewModel,
    currencyFormatter: CurrencyFormatter,
    decimalFormatProvider: LocaleConfig
) {
    // Collected with the lifecycle, so updates are gathered only while the lifecycle is at least
    // STARTED; reading .value below makes this composable recompose on each new state.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    // Controls whether the leave-checkout sheet is shown; remember keeps it across recompositions
    // but, unlike rememberSaveable, not across configuration changes.
    val sheetAmountVisible = remember { mutableStateOf(false) }
    // Controls the discount sheet, under the same rules.
    val sheetDepositsVisible = remember { mutableStateOf(false) }
    // Used only by the discount sheet; skipPartiallyExpanded makes it open fully expanded with no
    // half-height stop.
    val depositsSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The bound reference routes every CheckoutAction from the content straight to the view model.
    CheckoutScreenContent(
        screenState = viewState.value,
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        currencyFormatter = currencyFormatter,
        onEvent = viewModel::handleAction
    )

    // This runs during composition, so on every recomposition. When showDeleteAllPopup is null,
    // nothing here opens the leave-checkout sheet.
    viewState.value.showDeleteAllPopup?.invoke {
        // Once set, the flag stays true until the sheet is dismissed by a swipe, a tap outside or
        // one of its buttons, so repeated calls while it is open change nothing.
        sheetAmountVisible.value = true
    }

    // The same holds for showDiscountDialog and the discount sheet.
    viewState.value.showDiscountDialog?.runOnce {
        sheetDepositsVisible.value = true
    }

    // Both exit paths reset the same flag, which takes the sheet out of composition on the next
    // pass.
    if (sheetAmountVisible.value) {
        ModalBottomSheet(
            dragHandle = null,
            containerColor = Color.White,
            onDismissRequest = { sheetAmountVisible.value = false }
        ) {
            LeaveCheckoutSheet(
                viewModel = viewModel,
                onDismiss = { sheetAmountVisible.value = false }
            )
        }
    }

    if (sheetDepositsVisible.value) {
        ModalBottomSheet(
            dragHandle = null,
            containerColor = Color.White,
            onDismissRequest = {
                sheetDepositsVisible.value = false
            },
            sheetState = depositsSheetState
        ) {
            // Gets the current view state on each recomposition, so the total it shows follows
            // changes while the sheet is open.
            DiscountSheet(
                currencyFormatter = currencyFormatter,
                decimalFormatProvider = decimalFormatProvider,
                viewModel = viewModel,
                screenState = viewState.value,
                onDismiss = { sheetDepositsVisible.value = false }
            )
        }
    }
}

/**
 * Wraps the shared content builder in a white Surface that can itself take focus, and hands the
 * builder the keyboard controller, the focus manager and that Surface's requester.
 */
@Composable
internal fun CheckoutScreenContent(
    screenState: CheckoutViewState,
    modifier: Modifier,
    currencyFormatter: CurrencyFormatter,
    onEvent: (CheckoutAction) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Remembered so the same requester stays attached to the Surface across recompositions; a new
    // one on each pass would not be the one bound to the focus target.
    val rootFocusRequester = remember {
        FocusRequester()
    }

    // focusRequester must come before focusable in the chain so that it binds to this focus
    // target.
    Surface(
        modifier = modifier
            .focusRequester(rootFocusRequester)
            .focusable(),
        color = Color.White,
    ) {
        // The builder returns a composable lambda, which the trailing () invokes at once inside
        // the Surface's content.
        checkoutScreenContent(
            state = screenState,
            onEvent = onEvent,
            currencyFormatter = currencyFormatter,
            keyboardController = keyboardController,
            focusManager = focusManager,
            focusRequester = rootFocusRequester
        )()
    }
}

/**
 * AnimatedContent keys on the modification mode, and the content lambda reads target rather than
 * modification, so during a switch the outgoing content keeps its old mode while the new one comes
 * in. The alpha(0.5f) step is passed to conditional with !enabled, and enabled is also forwarded
 * to the content.
 */
@Composable
fun AmountModificationView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    modification: AmountModificationMode,
    amount: Long,
    currencyFormatter: CurrencyFormatter,
    quantity: Int,
    minQuantity: Int,
    maxQuantity: Int,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit
) {
    AnimatedContent(
        targetState = modification,
        modifier = modifier.conditional(!enabled) { alpha(0.5f) },
        label = "amount modification"
    ) { target ->
        AmountModificationContent(
            modification = target,
            enabled = enabled,
            onDecrease = onDecrease,
            amount = amount,
            quantity = quantity,
            minQuantity = minQuantity,
            maxQuantity = maxQuantity,
            currencyFormatter = currencyFormatter,
            onIncrease = onIncrease
        )
    }
}

/** The leave-checkout sheet: continuing sends DismissCheckout, either button closes the sheet. */
@Composable
private fun LeaveCheckoutSheet(viewModel: CheckoutViewModel, onDismiss: () -> Unit) {
    // DismissCheckout is sent to the view model before onDismiss resets the sheet flag.
    SimpleDialogScreen(
        titleText = "",
        messageText = stringResource(R.string.string_previous_screen),
        ctaText = stringResource(R.string.continue_checkout),
        secondaryButtonText = stringResource(R.string.checkout_informations),
        modifier = Modifier,
        ctaAction = {
            viewModel.handleAction(DismissCheckout)
            onDismiss()
        },
        secondaryAction = onDismiss
    )
}

/**
 * The discount sheet over the current total, with presets of 5, 10 and 20 percent: a preset
 * toggles through ToggleDiscountPreset, typed text is set through SetDiscount. The dialog keeps
 * the amount-or-percent choice itself and hands it on with the text.
 */
@Composable
private fun DiscountSheet(
    currencyFormatter: CurrencyFormatter,
    decimalFormatProvider: LocaleConfig,
    viewModel: CheckoutViewModel,
    screenState: CheckoutViewState,
    onDismiss: () -> Unit
) {
    // The presets list is built anew on each recomposition, and onTypeChange is a no-op, so a
    // switch between amount and percent reaches the view model only through onConfirm.
    AddDiscountDialog(
        onDismiss = onDismiss,
        onConfirm = { text, isAmount -> viewModel.handleAction(SetDiscount(text, isAmount)) },
        formatter = currencyFormatter,
        amount = screenState.totalAmountCents,
        discounts = listOf(PercentAmount(5), PercentAmount(10), PercentAmount(20)),
        onSelect = { viewModel.handleAction(ToggleDiscountPreset(it)) },
        localeConfig = decimalFormatProvider,
        onTypeChange = {}
    )
}
