/*
 * Builds composable lambdas that either pick a tablet or mobile screen or simply forward their
 * arguments to one screen composable. The device and orientation checks run inside the lambda, so
 * they are read again each time it composes rather than once when it is built. The add tip and
 * choose tip builders take handlers typed (Nothing) -> Unit and cast them unchecked to (Any?) ->
 * Unit before handing them to the screens.
 */
package app.dispatch

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import app.addtip.AddTipScreenMobile
import app.addtip.AddTipScreenTablet
import app.addtip.AddTipViewState
import app.norvaNix.NorvaNixScreenMobile
import app.norvaNix.NorvaNixScreenTablet
import app.norvaNix.NorvaNixViewState
import app.login2.ZenneMexCodeScreenContent
import app.ui.compose.LazyDropdownMenuContent
import device.isTablet
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig

// The tablet layouts are used only on a tablet held in landscape orientation.

internal fun customTipContent(
    context: Context,
    state: TipState,
    currencyFormatter: CurrencyFormatter,
    localeConfig: LocaleConfig,
    onAction: (TipAction) -> Unit
): @Composable () -> Unit = {
    val isLandscape = context.resources.configuration.orientation == 2
    val isTablet = isTablet(context)
    if (isTablet && isLandscape) {
        CustomTipScreenTablet(Modifier.fillMaxSize(), state, currencyFormatter, localeConfig, onAction)
    } else {
        // Only this call passes onAction by name, and its other arguments are in the same order as
        // the tablet call.
        CustomTipScreenMobile(
            Modifier.fillMaxSize(),
            state,
            currencyFormatter,
            localeConfig,
            onAction = onAction
        )
    }
}

/**
 * Wraps ZenneMexCodeScreenContent as a plain composable lambda and passes the three actions on in
 * the same order.
 */
internal fun zenneMexCodeContent(
    code: String,
    modifier: Modifier,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit
): @Composable () -> Unit = {
    ZenneMexCodeScreenContent(code, modifier, firstAction, secondAction, thirdAction)
}

/**
 * visibleState may be null and is handed on unchanged.
 */
internal fun lazyDropdownMenuContent(
    transitionState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier,
    visibleState: MutableState<String>?,
    content: LazyListScope.() -> Unit
): @Composable () -> Unit = {
    LazyDropdownMenuContent(transitionState, transformOriginState, modifier, visibleState, content)
}

/**
 * Because of type erasure, the cast to (Any?) -> Unit checks nothing when it is made. A value the
 * original handler cannot accept fails only when the handler is invoked.
 */
@Suppress("UNCHECKED_CAST")
internal fun addTipContent(
    context: Context,
    state: AddTipViewState,
    currencyFormatter: CurrencyFormatter,
    localeConfig: LocaleConfig,
    onAction: (Nothing) -> Unit
): @Composable () -> Unit = {
    val isLandscape = context.resources.configuration.orientation == 2
    val isTablet = isTablet(context)
    val action = onAction as (Any?) -> Unit
    if (isTablet && isLandscape) {
        AddTipScreenTablet(Modifier.fillMaxSize(), state, currencyFormatter, localeConfig, action)
    } else {
        // AddTipScreenMobile takes the state before the modifier, which is the reverse of the
        // tablet order.
        AddTipScreenMobile(
            state,
            Modifier.fillMaxSize(),
            currencyFormatter,
            localeConfig,
            onAction = action
        )
    }
}

/**
 * Unlike addTipContent, this uses the caller's modifier as given and adds no fillMaxSize.
 */
@Suppress("UNCHECKED_CAST")
internal fun norvaNixContent(
    context: Context,
    modifier: Modifier,
    state: NorvaNixViewState,
    currencyFormatter: CurrencyFormatter,
    onEvent: (Nothing) -> Unit
): @Composable () -> Unit = {
    val isLandscape = context.resources.configuration.orientation == 2
    val isTablet = isTablet(context)
    val event = onEvent as (Any?) -> Unit
    if (isTablet && isLandscape) {
        NorvaNixScreenTablet(modifier, state, currencyFormatter, event)
    } else {
        NorvaNixScreenMobile(
            modifier,
            state,
            currencyFormatter = currencyFormatter,
            onAction = event
        )
    }
}
