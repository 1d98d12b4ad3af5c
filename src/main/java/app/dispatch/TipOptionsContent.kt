/*
 * Lays out tip-mode chips in a flow row, in the order round up, amount, percentage. Each chip is
 * highlighted when its mode equals currentTipState.tipMode. Each click handler comes from
 * TipTypeSelectAction, which gets the current state, the change callback, the shared selectedIndex
 * holder and a fixed position number.
 */
package app.dispatch

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R
import app.commerce.TipMode
import app.ui.compose.GradientChipText

// One chip per tip mode; the chip of the current mode is shown as checked.
@Composable
fun FlowRowScope.TipOptionsContent(
    currentTipState: TipState,
    maxTip: Long,
    onTipChange: (TipAction) -> Unit,
    selectedIndex: MutableState<TextFieldValue>
) {
    GradientChipText(
        modifier = Modifier,
        text = stringResource(R.string.round_up),
        highlighted = currentTipState.tipMode == TipMode.RoundUp,
        color = colorResource(R.color.blue),
        onClick = remember(currentTipState, onTipChange) {
            // Keyed on the state and the callback, so a new handler is built whenever either
            // changes and reused across other recompositions; position 0 goes with round up.
            TipTypeSelectAction(
                currentTipState,
                onTipChange,
                selectedIndex,
                0
            )
        }
    )

    GradientChipText(
        modifier = Modifier,
        text = stringResource(R.string.amount),
        highlighted = currentTipState.tipMode == TipMode.Amount,
        color = colorResource(R.color.blue),
        onClick = remember(currentTipState, onTipChange) {
            // Position 1 goes with the amount chip, matching its place in the row.
            TipTypeSelectAction(
                currentTipState,
                onTipChange,
                selectedIndex,
                1
            )
        }
    )

    GradientChipText(
        modifier = Modifier,
        text = stringResource(R.string.percentage),
        highlighted = currentTipState.tipMode == TipMode.Percentage,
        color = colorResource(R.color.blue),
        onClick = remember(currentTipState, onTipChange) {
            // Position 2 goes with percentage, so reordering the chips means changing these
            // numbers too.
            TipTypeSelectAction(
                currentTipState,
                onTipChange,
                selectedIndex,
                2
            )
        }
    )

}
