package app.otp.model

import app.state.SingleShotAction
import app.state.ViewState

/**
 * The OTP screen: the typed [code], a check or resend running, a wrong code, [event] when a code
 * was sent or checked, [pendingAction] when the field is to be cleared, and the [email] the code
 * went to.
 */
data class OtpUiState(
    val code: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val event: SingleShotAction? = null,
    val pendingAction: SingleShotAction? = null,
    val email: String,
) : ViewState
