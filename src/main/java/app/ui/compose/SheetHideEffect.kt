/*
 * Starts a coroutine in the given scope that animates the sheet to hidden, and returns at once
 * without waiting for hide to finish.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun SheetHideEffect(
sheetState:SheetState,scope:CoroutineScope
) {
    scope.launch {
        sheetState.hide()   // ⭐ smooth
    }

}
