/*
 * Split-bill reports view model: BaseViewModel starts from a state built from splitOrder, and that
 * state is republished as a read-only flow.
 */
package app.split

import app.state.BaseViewModel
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ReportsViewModel(
    private val splitOrder: SplitBillState,
    private val splitFlowCoordinator: OrderScreenDependencies
) :
        BaseViewModel(
                initialState = ReportsViewModelCompanion.initialState(
                    splitOrder = splitOrder
                )
                                               ) {
    /**
     * Seeded once from the base state at construction; nothing in this class writes to it later.
     */
    private val __uiStateFlow = MutableStateFlow(initialState)

    override fun buildFlow() = __uiStateFlow.asStateFlow()
}
