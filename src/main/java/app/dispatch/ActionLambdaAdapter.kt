package app.dispatch

import app.split.sheets.state.SplitOrderAction
import ui.split.confirm.ConfirmAction

/**
 * Click that sends one fixed event to [onEvent], chosen by [kind]: 18 the share confirm's pay
 * button, 22 the order overview's "split the rest" card, any other its "split by item" card.
 */
class ActionLambdaAdapter(
    private val onEvent: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> onEvent(ConfirmAction.Charge)
            22 -> onEvent(SplitOrderAction.SplitEquallyClicked)
            else -> onEvent(SplitOrderAction.CustomAmountClicked)
        }
    }
}
