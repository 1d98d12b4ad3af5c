package app.calculator

import analytics.logEvent
import app.calculator.ui.SplitAction
import app.flow.actions.SendPingAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Kind 0 starts a split payment. Any other kind forwards SplitAction.
 */
class SplitPaymentStarter(private val owner: CalculatorViewModel, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val viewModel = owner
        when (kind) {
            0 -> {
                val state = viewModel.currentState()
                // Nothing happens without a typed amount.
                if (state.hasBody()) {
                    // The set tip is part of the order total.
                    val totalCents = state.amountCents + state.getRangeStart()
                    val splitFlow = viewModel.splitFlowCoordinator
                    val order = splitFlow.order
                    // Reset the split session for a new order: every field is reset so no
                    // payments, counts or tip carry over, and every split gets a fresh random
                    // order id. paidCents 0 leaves the whole total outstanding.
                    order.reset()
                    order.totalCents = totalCents
                    order.note = UUID.randomUUID().toString()
                    // The session is saved before its order id is logged and the overview opens.
                    order.submit()
                    splitFlow.analytics.tracker.logEvent(
                        "split_payment_started",
                        Pair("order_total_cents", totalCents.toString()),
                        Pair("order_id", order.note)
                    )
                    val navigator = splitFlow.navigator
                    (navigator.scope as CoroutineScope).launch { navigator.SendPingAction() }
                }
            }

            else -> {
                viewModel.onAction(SplitAction)
            }
        }

        return Unit
    }

}
