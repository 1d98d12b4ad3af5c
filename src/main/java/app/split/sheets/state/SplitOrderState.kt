package app.split.sheets.state

import app.state.SingleShotAction
import app.state.ViewState

/**
 * The split order overview: what is left to pay, what is paid (scanned), the order total and the
 * paid share in percent, with the one-shot events that open the split-equally, custom-amount and
 * discard sheets.
 */
data class SplitOrderState(
    val remaining: Long,
    val scanned: Long,
    val total: Long,
    val progress: Int,
    val splitEquallyEvent: SingleShotAction?,
    val customAmountEvent: SingleShotAction?,
    val discardWarningEvent: SingleShotAction?,
) : ViewState
