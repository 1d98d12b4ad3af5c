/*
 * Renders the split order overview by collecting the view model's state with lifecycle awareness
 * and passing it, a remembered currency formatter and an untyped event callback into
 * ScreenContentLambda on a white full-screen surface.
 */
package app.split.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.screens.ScreenContentLambda
import app.split.sheets.SplitOrderViewModel
import app.split.sheets.state.SplitOrderAction
import eu.sydania.lite.common.core.CurrencyFormatter

/** The split order overview (OrderOverviewFragment's content): ScreenContentLambda's overview body on the view model's state. */
@Composable
fun OrderOverviewScreen(viewModel: SplitOrderViewModel) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keyed on the view model, so the callback lasts across recompositions; each event must be a
    // SplitOrderAction or the cast throws.
    val onEvent = remember(viewModel) { { event: Any? -> viewModel.dispatch(event as SplitOrderAction) } }
    // Built once per composition, not on every recomposition.
    val formatter = remember { CurrencyFormatter() }
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        ScreenContentLambda(formatter, state, onEvent, 4)(currentComposer, 0) // 4: the overview body (3 is the deeplink fetch analytics)
    }
}
