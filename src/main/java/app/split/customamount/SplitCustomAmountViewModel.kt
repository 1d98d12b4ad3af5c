package app.split.customamount

import app.dispatch.DispatchingFunctionReference
import app.split.customamount.ui.CustomAmountAction
import app.split.customamount.ui.CustomAmountState
import app.state.BaseViewModel
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The split custom-amount sheet: a keypad amount charged as one share of [splitBill]. */
class SplitCustomAmountViewModel(
    val splitBill: SplitBillState,
    val splitFlowCoordinator: OrderScreenDependencies,
) : BaseViewModel<CustomAmountState>(CustomAmountState(total = splitBill.remaining())) {

    private val uiState = MutableStateFlow(initialState)

    override fun buildFlow(): Flow<CustomAmountState> = uiState.asStateFlow()

    fun updateState(transform: (CustomAmountState) -> CustomAmountState) = uiState.update(transform)

    /** The keypad and buttons; the body is the view model's entry in DispatchingFunctionReference (14). */
    fun handleAction(action: CustomAmountAction) {
        DispatchingFunctionReference(
            1, this, SplitCustomAmountViewModel::class.java, "handleAction",
            "handleAction(Lapp/split/customamount/ui/CustomAmountAction;)V", 0, 14
        ).invoke(action)
    }
}
