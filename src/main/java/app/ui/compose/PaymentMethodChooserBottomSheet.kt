/*
 * Shows a white modal sheet with two payment choices. The first action goes to onCardSelected and
 * the second to onOnlineSelected, and dismissing the sheet calls onDismiss.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.onlinepayment.BottomSheetContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentMethodChooserBottomSheet(
    onCardSelected: () -> Unit,
    onOnlineSelected: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height. The value BottomSheetContent
    // returns is invoked with the sheet's ColumnScope as its argument.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = {
            BottomSheetContent(
                onFirstAction = onCardSelected,
                onSecondAction = onOnlineSelected,
                variant = 1,
            )(this)
        },
        containerColor = Color.White,
    )
}
