package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun StateWatchEffect(
    scope: CoroutineScope,
    state: MutableState<Boolean>
) {


    // The Unit key starts this once. The job belongs to the effect, so leaving composition
    // cancels it.
    LaunchedEffect(Unit) {
        // Runs in the effect's own scope
        launch {
            snapshotFlow { state.value }
                .collect { shouldShow ->

                }
        }
    }
}
