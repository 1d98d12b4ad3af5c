/*
 * Connects the confirm view model to its screen. The outer composable collects the state flow with
 * lifecycle awareness and forwards the state and a stable action callback. The content composable
 * draws a full-size white surface and hands the body to a screen content lambda.
 */
package ui.split.confirm

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.currentComposer
import eu.sydania.lite.common.core.CurrencyFormatter
import app.screens.ScreenContentLambda
import dorvanor.DorvaNorConfirmViewModel

@Composable
fun DorvaNorConfirmScreen(
    viewModel: DorvaNorConfirmViewModel
) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keying on the view model keeps the same function reference across recompositions, so the
    // content is not given a new callback each time; a different view model produces a new
    // reference.
    val onAction = remember(viewModel) { viewModel::handleAction }

    DorvaNorConfirmScreenContent(
        state = state,
        onAction = onAction
    )
}

@Composable
fun DorvaNorConfirmScreenContent(
    state: ShareConfirmState,
    modifier: Modifier = Modifier,
    onAction: (ConfirmAction) -> Unit
) {
    // Remembered without keys, so one formatter lives for as long as this content stays in
    // composition.
    val screenController = remember {
        CurrencyFormatter()
    }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.White
    ) {
        // The lambda is built and then called at once with the current composer, so its body
        // becomes part of this surface's composition.
        ScreenContentLambda(
            screenController,
            state,
            onAction,
            2
        )(currentComposer, 0)
    }
}
