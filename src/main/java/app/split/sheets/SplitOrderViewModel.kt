package app.split.sheets

import analytics.logEvent
import app.split.sheets.state.SplitOrderAction
import app.split.sheets.state.SplitOrderState
import app.state.BaseViewModel
import app.state.SingleShotAction
import app.support.orNA
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Seeds the state from the bill. Progress is the paid percentage, truncated: 2500 paid of 10000
 * gives 25, and 1 of 3 gives 33. Multiplying before dividing keeps small ratios from becoming 0,
 * and a total of 0 yields 0 instead of dividing by zero.
 */
class SplitOrderViewModel(
    splitOrder : SplitBillState,
    private val splitFlowCoordinator: OrderScreenDependencies,
) : BaseViewModel<SplitOrderState>(
    SplitOrderState(
        remaining = splitOrder.remaining(),
        scanned   = splitOrder.paidCents,
        total     = splitOrder.totalCents,
        progress  = if (splitOrder.totalCents > 0)
            (splitOrder.paidCents * 100 / splitOrder.totalCents).toInt() else 0,
        splitEquallyEvent = null,
        customAmountEvent = null,
        discardWarningEvent = null,
    ),
) {
    /**
     * The mutable flow is private. buildFlow exposes it read-only, so only dispatch changes state.
     */
    private val _state = MutableStateFlow(initialState)
    override fun buildFlow(): StateFlow<SplitOrderState> = _state.asStateFlow()

    /**
     * Each click action only sets an event in state. DiscardConfirmed is the only branch that
     * changes the order or navigates.
     */
    fun dispatch(action: SplitOrderAction) {
        when (action) {

            SplitOrderAction.DiscardClicked -> {
                // This does not discard anything. render turns the event into the warning sheet,
                // whose confirmation dispatches DiscardConfirmed.
                _state.update { it.copy(discardWarningEvent = SingleShotAction()) }
            }

            SplitOrderAction.SplitEquallyClicked -> {
                // The order's note is what gets logged as the order id.
                val orderId = splitFlowCoordinator.order.note
                splitFlowCoordinator.analytics.logSplitTypeSelected(type = "equally", orderId = orderId)
                _state.update { it.copy(splitEquallyEvent = SingleShotAction()) }
            }

            SplitOrderAction.CustomAmountClicked -> {
                val orderId = splitFlowCoordinator.order.note
                splitFlowCoordinator.analytics.logSplitTypeSelected(type = "custom", orderId = orderId)
                _state.update { it.copy(customAmountEvent = SingleShotAction()) }
            }

            SplitOrderAction.DiscardConfirmed -> {
                val order = splitFlowCoordinator.order
                // The event is logged before reset so its values describe the order as it stood.
                // The item count is sent as payments_completed, and the note passes through orNA.
                logEvent(
                    splitFlowCoordinator.analytics.tracker,
                    "split_payment_cancelled",
                    "payments_completed" to order.items.size.toString(),
                    "paid_so_far" to order.paidCents.toString(),
                    "remaining" to order.remaining().toString(),
                    "order_id" to order.note.orNA(),
                )
                // Reset comes before exit, so the order is cleared by the time navigation leaves
                // the flow.
                order.reset()
                splitFlowCoordinator.navigator.exit()
            }
        }
    }

    companion object
}
