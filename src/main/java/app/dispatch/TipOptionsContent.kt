/*
 * Shows three tip-mode chips in a flow row: round-up, amount and percentage, each passed the same
 * maxTip. Each chip's click is a TipTypeSelectAction built with that chip's index, 0, 1 or 2. The
 * action is remembered while currentTipState and onTipChange stay the same, so a new tip state
 * rebuilds all three actions.
 */
package app.dispatch

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.commerce.TipMode
import app.ui.compose.GradientChipText

// One chip per tip mode; the chip of the current mode is shown as checked.
@Composable
fun FlowRowScope.TipOptionsContent(
    currentTipState: TipState,
    maxTip: Long,
    onTipChange: (TipAction) -> Unit,
    selectedIndex: MutableState<TipMode>
) {
    GradientChipText(
        modifier = null,
        text = stringResource(R.string.round_up),
        isChecked = currentTipState.tipMode == TipMode.RoundUp,
        maxTip,
        onClick = remember(currentTipState, onTipChange) {
            // selectedIndex is not a remember key, so a new state instance alone does not rebuild
            // this action.
            TipTypeSelectAction(
                currentTipState,
                onTipChange,
                selectedIndex,
                0
            )
        }
    )

    GradientChipText(
        modifier = null,
        text = stringResource(R.string.amount),
        isChecked = currentTipState.tipMode == TipMode.Amount,
        maxTip,
        onClick = remember(currentTipState, onTipChange) {
            TipTypeSelectAction(
                currentTipState,
                onTipChange,
                selectedIndex,
                1
            )
        }
    )

    GradientChipText(
        modifier = null,
        text = stringResource(R.string.percentage),
        isChecked = currentTipState.tipMode == TipMode.Percentage,
        maxTip,
        onClick = remember(currentTipState, onTipChange) {
            TipTypeSelectAction(
                currentTipState,
                onTipChange,
                selectedIndex,
                2
            )
        }
    )

}
