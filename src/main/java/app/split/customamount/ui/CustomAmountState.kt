package app.split.customamount.ui

import app.state.ViewState

/** The custom-amount sheet: the typed [amount] and the bill's remaining [total], in cents. */
data class CustomAmountState(val amount: Long = 0L, val total: Long) : ViewState {
    /** Only an amount from 1 cent up to the remaining total can be charged. */
    val canSubmit: Boolean get() = amount in 1L..total
}
