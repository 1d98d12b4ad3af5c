package dorvanor

import app.state.BaseViewModel
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.split.confirm.DorvaNorConfirmState

class DorvaNorConfirmViewModel(
    private val splitOrder: SplitBillState,
    private val splitFlowCoordinator: OrderScreenDependencies
) : BaseViewModel<DorvaNorConfirmState>(splitOrder.toState()) {

    /**
     * Emits one fresh state at collection time, then completes.
     */
    private val uiState = flow {
        val newState = splitOrder.toState()
        emit(newState)
    }

    override fun buildFlow(): Flow<DorvaNorConfirmState> = uiState

    companion object
}
