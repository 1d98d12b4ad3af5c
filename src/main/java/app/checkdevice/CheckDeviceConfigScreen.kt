/*
 * Draws the device-check screen from the view model's state and sends button taps back as actions.
 * CheckDeviceConfigScreen collects the state flow and hands it to the stateless content
 * composable. It also owns a local flag that decides whether the logout confirmation sheet is
 * shown, and a keyed effect passes that flag to handleSideEffect. The content picks a status view
 * and a bottom button from checkState, and disables logout while loading is true.
 */
package app.checkdevice

import eu.sydania.lite.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.auth.VerticalSpacer
import app.receipt2.AppTheme
import app.ui.compose.TextButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckDeviceConfigScreen(
  viewModel: CheckDeviceViewModel,
  modifier: Modifier = Modifier,
) {
  // Collection follows the lifecycle, so state updates are not collected while the screen is below
  // the started state.
  val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
  // Because it is held with remember, the sheet flag survives recomposition but not a
  // configuration change or the screen leaving composition. It starts false, so the sheet is
  // hidden.
  val sheetState = remember { mutableStateOf(false) }
  CheckDeviceConfigScreenContent(modifier = modifier, screenState = viewState, onAction = viewModel::handleAction)
  // The effect is keyed on showLogoutConfirmDialog. It runs on first composition and again only
  // when that flag changes, cancelling the previous run. Other state changes do not restart it.
  LaunchedEffect(viewState.showLogoutConfirmDialog) {
    handleSideEffect(viewState, sheetState)
  }
  // The sheet exists only while the flag is true. Both the sheet's own dismissal and the dialog's
  // dismiss callback reset the flag to false.
  if (sheetState.value) {
    ModalBottomSheet(
      onDismissRequest = { sheetState.value = false }
    ) {
      CheckDeviceLogoutConfirmDialog(
        viewModel = viewModel,
        onDismissRequest = { sheetState.value = false }
      )
    }
  }
}


/**
 * This composable is stateless: it reads only screenState and reports every tap through onAction.
 */
@Composable
fun CheckDeviceConfigScreenContent(modifier: Modifier, screenState: CheckDeviceViewState, onAction: (CheckDeviceConfigAction) -> Unit) {
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top
    ) {
      VerticalSpacer(70.dp)
      Text(
        text = stringResource(R.string.checking_device),
        style = AppTheme.titleStyle,
        textAlign = TextAlign.Center
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = stringResource(R.string.one_last_step),
        modifier = Modifier.padding(horizontal = 20.dp),
        color = Color.Black,
        textAlign = TextAlign.Center,
        style = AppTheme.captionStyle
      )
      Spacer(modifier = Modifier.height(30.dp))
      // The fade runs when checkState changes; each known state has its own view, and any other
      // state shows the loader.
      Crossfade(targetState = screenState.checkState) {
        when (it) {
          PendingState -> {
            BusyStateView(stringResource(R.string.contacting_server))
          }

          ConnectedState -> {
            ConnectedStateView(stringResource(R.string.device_is_connected))
          }

          DisconnectedState -> {
            DisconnectedStateView(stringResource(R.string.no_terminal_is_paired))
          }

          else -> {
            Loader()
          }
        }
      }
      // The weighted spacer takes the height left in the bounded Box, which pushes the action
      // button and the logout link to the bottom of the column.
      Spacer(modifier = Modifier.weight(1f))
      // This fade is keyed on the state's button rather than on the state itself. Moving between
      // two check states that share a button does not fade the button.
      Crossfade(
        targetState = screenState.checkState.button
      ) {
        when (it) {
          CheckButton.Help -> {
            Button(
              stringResource(R.string.help),
              modifier = Modifier.fillMaxWidth(),
              onClick = {
                onAction(CheckDeviceConfigAction.HelpClicked)
              }
            )
          }

          CheckButton.RetryCoupling -> {
            secondaryButton(
              stringResource(R.string.retry_coupling),
              modifier = Modifier.fillMaxWidth(),
              onClick = {
                onAction(CheckDeviceConfigAction.RetryCoupling)
              }
            )
          }

          CheckButton.RetryDeviceCheck -> {
            secondaryButton(
              stringResource(R.string.retry_device_check),
              modifier = Modifier.fillMaxWidth(),
              onClick = {
                onAction(CheckDeviceConfigAction.RetryDeviceCheck)
              }
            )
          }
        }
      }
      VerticalSpacer(8.dp)
      // Each check state decides whether logout is offered. The link stays disabled while loading
      // is true, so it cannot be tapped during a running check or coupling.
      if (screenState.checkState.showLogout) {
        TextButton(
          text = stringResource(R.string.logout),
          color = colorResource(id = R.color.primary),
          enabled = !screenState.loading,
          onClick = {
            onAction(CheckDeviceConfigAction.OnLogoutClicked)
          }
        )
      }
      Spacer(modifier = Modifier.height(16.dp))
    }
  }
}

@Composable
fun Loader() {
  // A fixed 70 dp spinner in the primary color, shown for any check state that has no view of its
  // own.
  CircularProgressIndicator(color = colorResource(id = R.color.primary), modifier = Modifier.size(70.dp), strokeWidth = 6.dp)
}
