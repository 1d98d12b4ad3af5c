/*
 * Composables and one helper that the device check screen is built from: text views for the busy,
 * connected and disconnected states, primary and secondary call-to-action buttons, and the logout
 * confirmation sheet. handleSideEffect turns the view state's logout request into opening that
 * sheet. The sheet's logout button then sends LogoutConfirmed to CheckDeviceViewModel and closes
 * the sheet.
 */
package app.checkdevice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.receipt2.AppTheme
import app.ui.compose.TextButton
import app.ui.compose.ctaButton
import eu.sydania.lite.R

// The device check screen's parts (CheckDeviceConfigScreen).

/** A new logout click opens the confirmation sheet once. */
fun handleSideEffect(viewState: CheckDeviceConfigViewState, sheetState: MutableState<Boolean>) {
    // With showLogoutConfirmDialog null, sheetState is left as it is; this helper only ever sets
    // it to true and never closes the sheet.
    viewState.showLogoutConfirmDialog?.runOnce { sheetState.value = true }
}

@Composable
fun BusyStateView(text: String) {
    // The loader sits above the caption, both centred, with a 16dp gap.
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Loader()
        Text(text = text, textAlign = TextAlign.Center, style = AppTheme.captionStyle)
    }
}

@Composable
fun ConnectedStateView(text: String) {
    Text(text = text, textAlign = TextAlign.Center, style = AppTheme.titleStyle)
}

@Composable
fun DisconnectedStateView(text: String) {
    // Drawn exactly like ConnectedStateView; only the text passed in tells the two apart.
    Text(text = text, textAlign = TextAlign.Center, style = AppTheme.titleStyle)
}

@Composable
fun Button(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Keeps ctaButton's default container colour; secondaryButton differs only in colour.
    ctaButton(modifier = modifier, text = text, onClick = onClick)
}

@Composable
fun secondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Takes its container colour from the Material theme's secondary colour rather than
    // ctaButton's default.
    ctaButton(modifier = modifier, text = text, containerColor = MaterialTheme.colorScheme.secondary, onClick = onClick)
}

/** Asks before logging out; the logout runs on confirmation. */
@Composable
fun CheckDeviceLogoutConfirmDialog(viewModel: CheckDeviceViewModel, onDismissRequest: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The title and the confirming button both use the same logout string.
        Text(text = stringResource(R.string.logout), style = AppTheme.titleStyle)
        Button(stringResource(R.string.logout), modifier = Modifier.fillMaxWidth()) {
            // The action is sent before the sheet is dismissed, while cancel only dismisses and
            // sends nothing to the view model.
            viewModel.onAction(LogoutConfirmed)
            onDismissRequest()
        }
        TextButton(text = stringResource(R.string.cancel), onClick = onDismissRequest)
    }
}
