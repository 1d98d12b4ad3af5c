package app.splitequally

import app.dispatch.DispatchingFunctionReference
import app.state.BaseViewModel
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.SplitBillState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The split-equally sheet: the remaining balance of [splitBill] shared by 2 to 12 people. */
class SplitEquallyViewModel(
    val splitBill: SplitBillState,
    val splitFlowCoordinator: OrderScreenDependencies,
) : BaseViewModel<SplitEquallyState>(createState(splitBill, splitBill.splitCount.coerceIn(MIN_PEOPLE, MAX_PEOPLE))) {

    internal val uiState = MutableStateFlow(initialState)

    override fun buildFlow(): Flow<SplitEquallyState> = uiState.asStateFlow()

    /** The stepper and the button; the body is the view model's entry in DispatchingFunctionReference (15). */
    fun handleAction(action: SplitEquallyAction) {
        DispatchingFunctionReference(
            1, this, SplitEquallyViewModel::class.java, "handleAction",
            "handleAction(Lapp/splitequally/SplitEquallyAction;)V", 0, 15
        ).invoke(action)
    }

    companion object {
        private const val MIN_PEOPLE = 2
        private const val MAX_PEOPLE = 12

        /** [count] people, each with the first (largest) equal share of the remaining balance. */
        fun createState(splitBill: SplitBillState, count: Int) = SplitEquallyState(
            count = count,
            totalAmount = SplitBillState.splitEvenly(count, splitBill.remaining()).firstOrNull() as Long? ?: 0L,
            canDecrease = count > MIN_PEOPLE,
            canIncrease = count < MAX_PEOPLE,
        )
    }
}
