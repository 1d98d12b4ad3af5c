/*
 * Emits the view model's constructor transaction to a collector; transactionFlow uses it in
 * onStart so that value arrives before any repository update.
 */
package app.compose.lambdas

import app.commerce.Transaction
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionFlowEmitter(
    private val viewModel: TransactionViewModel,
) : suspend (FlowCollector<Transaction>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Transaction>) {
        collector.emit(viewModel.transaction)
    }
}
