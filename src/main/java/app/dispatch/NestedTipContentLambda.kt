package app.dispatch

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.addtip.AddTipScreenMobile
import app.addtip.AddTipScreenTablet
import app.addtip.AddTipViewState
import app.norvaNix.NorvaNixScreen
import app.norvaNix.NorvaNixViewState
import app.login2.ZenneMexCodeScreen
import app.ui.compose.DropdownMenus
import app.util.ConfigUtil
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
    val isTablet = ConfigUtil.isTablet(context)
    if (isTablet && isLandscape) {
        // The tablet layout needs both a tablet and landscape, so a tablet in portrait gets the
        // mobile layout.
        CustomTipScreenUi.CustomTipScreenTablet(Modifier.fillMaxSize(), state, currencyFormatter, localeConfig, onAction)
    } else {
        CustomTipScreenUi.CustomTipScreenMobile(
            Modifier.fillMaxSize(),
            state,
            currencyFormatter,
            localeConfig,
            onAction = onAction
        )
    }
}

/**
 * Wraps the screen call in a lambda so it can be passed as composable content.
 */
internal fun zenneMexCodeContent(
    code: String,
    modifier: Modifier,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit
): @Composable () -> Unit = {
    ZenneMexCodeScreen.ScreenContent(code, modifier, firstAction, secondAction, thirdAction)
}

/**
 * Wraps the dropdown call in a lambda so it can be passed as composable content.
 */
internal fun <T> lazyDropdownMenuContent(
    transitionState: MutableTransitionState<Boolean>,
    expanded: MutableState<Boolean>,
    modifier: Modifier,
    selected: MutableState<T>,
    onSelect: (T) -> Unit
): @Composable () -> Unit = {
    DropdownMenus.LazyDropdownMenuContent(transitionState, expanded, modifier, selected, onSelect)
}

/**
 * The handler is declared as (Nothing) -> Unit so any typed handler fits. The cast is unchecked,
 * so the handler must accept every event the screen sends.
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
    val isTablet = ConfigUtil.isTablet(context)
    val action = onAction as (Any?) -> Unit
    if (isTablet && isLandscape) {
        AddTipScreenTablet(Modifier.fillMaxSize(), state, currencyFormatter, localeConfig, action)
    } else {
        // The mobile screen takes the state before the modifier, unlike the tablet screen.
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
 * Same unchecked cast as in addTipContent: the handler must accept every event the choose tip
 * screen sends.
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
    val isTablet = ConfigUtil.isTablet(context)
    val event = onEvent as (Any?) -> Unit
    if (isTablet && isLandscape) {
        // Unlike the other screens, the caller's modifier is passed on rather than a new
        // fillMaxSize modifier.
        NorvaNixScreen.NorvaNixScreenTablet(modifier, state, currencyFormatter, event)
    } else {
        NorvaNixScreen.NorvaNixScreenMobile(
            modifier,
            state,
            currencyFormatter = currencyFormatter,
            onEvent = event
        )
    }
}
