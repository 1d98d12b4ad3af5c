/*
 * Wraps a composable body so that it can ask for the bottom sheet to be shown. Content builds a
 * show callback from the held scope, sheet state, container, ComposeView and state holder, then
 * passes it to the body, which decides when to call it.
 */
package app.ui.compose

import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sheet body of the bottom sheet wrapper: hands the wrapped content a callback that launches the sheet coroutine.
@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetWrapperContent(
    private val content: @Composable (() -> Unit) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val container: ViewGroup,
    private val composeView: ComposeView,
    private val stateHolder: MutableState<Boolean>,
) {
    @Composable
    internal fun ColumnScope.Content() {
        // The lambda is remembered on scope, sheetState, container and composeView only, so
        // recompositions reuse one lambda until one of those four changes. stateHolder is not a
        // key.
        val showSheet: () -> Unit = remember(scope, sheetState, container, composeView) {
            {
                scope.launch(
                    block = SheetShowCoroutine(
                        scope,
                        sheetState,
                        container,
                        composeView,
                        stateHolder,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        content.invoke(showSheet)
    }
}
