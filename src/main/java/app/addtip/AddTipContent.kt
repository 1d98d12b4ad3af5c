/*
 * Draws three tip-mode chips in a flow row: round up, fixed amount and percentage. Each chip is
 * highlighted when the view state's customTipType equals its mode. Each click handler is a
 * TipModeSelector; the kind number picks the mode it selects. Switching to a different mode clears
 * the shared input text and focus, and every click sends a TipModeChanged event through
 * onInputChanged.
 */
package app.addtip

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.commerce.TipMode
import app.ui.compose.GradientChipText
import eu.sydania.lite.R

@Composable
fun FlowRowScope.AddTipContent(
    uiState: AddTipViewState,
    amountCents: Long,
    focusManager: FocusManager,
    onInputChanged: (AddTipEvent) -> Unit,
    inputState: MutableState<TextFieldValue>,
) {
    GradientChipText(
        Modifier,
        text = stringResource(id = R.string.tip_mode_round_up),
        highlighted = uiState.customTipType == TipMode.RoundUp,
        onClick = remember(uiState, focusManager, onInputChanged) {
            // Kind 2 lands in TipModeSelector's else branch, which selects RoundUp.
            TipModeSelector(uiState, focusManager, onInputChanged, inputState, kind = 2)
        },
        color = colorResource(R.color.blue)
    )
    GradientChipText(
        Modifier,
        text = stringResource(id = R.string.tip_mode_amount),
        highlighted = uiState.customTipType == TipMode.Amount,
        onClick = remember(uiState, focusManager, onInputChanged) {
            // Kind 0 selects Amount.
            TipModeSelector(uiState, focusManager, onInputChanged, inputState, kind = 0)
        },
        color = colorResource(R.color.blue)
    )
    GradientChipText(
        Modifier,
        text = stringResource(id = R.string.tip_mode_percent),
        highlighted = uiState.customTipType == TipMode.Percentage,
        onClick = remember(uiState, focusManager, onInputChanged) {
            // Kind 1 selects Percentage.
            TipModeSelector(uiState, focusManager, onInputChanged, inputState, kind = 1)
        },
        color = colorResource(R.color.blue)
    )
}
