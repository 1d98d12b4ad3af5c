package app.dispatch

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import app.addtip.AddTipViewState
import app.norvaNix.NorvaNixViewState
import checkout2.CheckoutAction
import checkout2.CheckoutViewState
import checkout3.CheckoutClickHandler
import checkout3.CheckoutContentLambda
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig

/** White full-screen surface of the custom tip screen. */
internal fun customTipScreenContent(
    modifier: Modifier,
    context: Context,
    state: TipState,
    currencyFormatter: CurrencyFormatter,
    localeConfig: LocaleConfig,
    onAction: (TipAction) -> Unit
): @Composable () -> Unit = {
    Surface(
        modifier = modifier.fillMaxSize().imePadding(),
        color = Color.White,
        content = customTipContent(context, state, currencyFormatter, localeConfig, onAction)
    )
}

/** White full-screen surface of the add tip screen. */
internal fun addTipScreenContent(
    modifier: Modifier,
    context: Context,
    state: AddTipViewState,
    currencyFormatter: CurrencyFormatter,
    localeConfig: LocaleConfig,
    onAction: (Nothing) -> Unit
): @Composable () -> Unit = {
    Surface(
        modifier = modifier.fillMaxSize().imePadding(),
        color = Color.White,
        content = addTipContent(context, state, currencyFormatter, localeConfig, onAction)
    )
}

/** Checkout content; nothing is shown while the state's flag is set. */
internal fun checkoutScreenContent(
    state: CheckoutViewState,
    onEvent: (CheckoutAction) -> Unit,
    currencyFormatter: CurrencyFormatter,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    focusRequester: FocusRequester
): @Composable () -> Unit = {
    val color = colorResource(2131099817)
    val localKeyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    val items = state.items ?: emptyList()
    if (!state.loading) {
        // Null items count as an empty list. The crossfade runs only when the list switches
        // between empty and non-empty, not on other changes to its contents. While loading,
        // nothing is composed. Crossfade keeps calling the content it was first given: a lambda of this
        // screen's own, which takes the newest state.
        Crossfade(
            targetState = items.isEmpty(),
            label = "Main",
            content = { (CheckoutContentLambda(
                color,
                onEvent,
                localFocusManager,
                focusManager,
                focusRequester,
                localKeyboardController,
                keyboardController,
                currencyFormatter,
                items,
                state
            ) as @Composable (Boolean) -> Unit)(it) }
        )
    }
}

/** Focusable white surface of the choose tip screen that also handles hardware key events. */
internal fun norvaNixScreenContent(
    modifier: Modifier,
    focusRequester: FocusRequester,
    onEvent: (Nothing) -> Unit,
    context: Context,
    state: NorvaNixViewState,
    currencyFormatter: CurrencyFormatter
): @Composable () -> Unit = {
    val surfaceModifier = modifier
        .fillMaxSize()
        .imePadding()
        .focusRequester(focusRequester)
        .focusable()
        .onPreviewKeyEvent(remember(onEvent) { CheckoutClickHandler(onEvent as (CheckoutAction) -> Unit, 5) as (KeyEvent) -> Boolean })
    Surface(
        modifier = surfaceModifier,
        color = Color.White,
        content = norvaNixContent(context, modifier, state, currencyFormatter, onEvent)
    )
}
