package app.splitequally

import app.state.ViewState

/** The split-equally sheet: [count] people, each paying [totalAmount] cents of the remaining balance. */
data class SplitEquallyState(
    val count: Int,
    val totalAmount: Long,
    val canDecrease: Boolean,
    val canIncrease: Boolean,
) : ViewState
