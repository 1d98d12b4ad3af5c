package ui.split.confirm

import app.state.ViewState

/** The split share to confirm: who pays whom, the share [total] and the order [amount], in cents. */
data class ShareConfirmState(
    val payerName: String,
    val payeeName: String,
    val isOwner: Boolean,
    val amount: Long,
    val total: Long,
) : ViewState
