package dorvanor

import app.dispatch.DispatchingFunctionReference
import app.state.BaseViewModel
import app.datastore.UserRepository
import app.datastore.displayName
import eu.sydania.lite.common.data.domain.UserDetails
import ui.split.confirm.ConfirmAction
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.split.confirm.ShareConfirmState as DorvaNorConfirmState

class DorvaNorConfirmViewModel(
    private val splitOrder: SplitBillState,
    val splitFlowCoordinator: OrderScreenDependencies,
    private val userDetailsStore: UserRepository,
) : BaseViewModel<DorvaNorConfirmState>(splitOrder.toState(userDetailsStore.getUserDetails())) {

    /**
     * Emits one fresh state at collection time, then completes.
     */
    private val uiState = flow {
        val newState = splitOrder.toState(userDetailsStore.getUserDetails())
        emit(newState)
    }

    override fun buildFlow(): Flow<DorvaNorConfirmState> = uiState

    /** Back or charge the share; the handler is the screen's function reference (dispatch 13). */
    fun handleAction(action: ConfirmAction) {
        DispatchingFunctionReference(
            1, this, DorvaNorConfirmViewModel::class.java, "handleAction",
            "handleAction(Lui/split/confirm/ConfirmAction;)V", 0, 13
        ).invoke(action)
    }

    companion object
}

/**
 * The confirm screen's view of the split: the share to charge now (the selected split) against the
 * order total. The split holds no names and no owner: the signed-in user (by name, the e-mail where
 * there is none) pays the business (its shown name), and the order amount shows.
 */
internal fun SplitBillState.toState(user: UserDetails) = DorvaNorConfirmState(
    payerName = user.userName.ifBlank { user.email },
    payeeName = user.displayName(),
    isOwner = false,
    amount = totalCents,
    total = selectedSplit(),
)
