/*
 * Immutable screen state: the current payment step, the amount in cents, an optional remaining
 * time and flags, changed by copying.
 */
package app.onlinepayment

import payment.PaymentState
import app.state.ViewState

data class OnlineQrViewState(
    val step: PaymentState,
    val amountCents: Long,
    val remainingTime: String? = null,
    val cancelInProgress: Boolean = false,
    val showCancelWarning: Boolean = false,
    val isSplitActive: Boolean = false,
) : ViewState
