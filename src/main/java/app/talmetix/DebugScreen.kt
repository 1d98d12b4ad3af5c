/*
 * Renders two tappable colored panels that split the screen's height, an upper green one that
 * sends the success action and a lower red one that sends the failure action. DebugScreen collects
 * the view model's state flow and pairs it with a stable reference to the view model's action
 * handler. It then passes both to DebugScreenContent, which draws the layout and reports taps only
 * through the callback.
 */
package app.talmetix

import app.talmetix.domain.TalmeTixAction
import app.talmetix.domain.DebugScreenState
import app.auth.VerticalSpacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Keeps the view model out of DebugScreenContent, so only the collected state and an action
 * callback cross into it.
 */
@Composable
fun DebugScreen(modifier: Modifier = Modifier, viewModel: TransactionViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes this function through the delegated state.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Remembering the bound reference keyed on the view model keeps the same lambda instance
    // across recompositions, and a different view model yields a new one.
    val onAction = remember(viewModel) { viewModel::handleAction }

    DebugScreenContent(modifier, state, onAction)
}

@Composable
fun DebugScreenContent(
    modifier: Modifier,
    screenState: DebugScreenState,
    onAction: (TalmeTixAction) -> Unit,
) {
    // Padding comes after fillMaxSize, so the 16 dp inset lies inside the full-size column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both cards use weight(1f), so they split the height left after the spacer evenly; with
        // 800 dp inside the padding each card gets (800 - 16) / 2 = 392 dp.
        Card(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clickable { onAction(TalmeTixAction.Success) },
            shape = RoundedCornerShape(6.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF00CC00)),
        ) { }

        VerticalSpacer(height = 16.dp)

        // Same shape and weight as the card above, but tapping it sends Failure instead of
        // Success.
        Card(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clickable { onAction(TalmeTixAction.Failure) },
            shape = RoundedCornerShape(6.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFCC0000)),
        ) { }
    }
}
