package app.forgotpassword.state

import app.state.ViewState

/**
 * The forgot-password form: the typed [email], whether it is a valid address, a request running,
 * the reset code sent, and whether the backend knows no user with that address.
 */
data class ForgotPasswordState(
    val email: String,
    val emailValid: Boolean,
    val loading: Boolean,
    val success: Boolean,
    val emailNotFound: Boolean = false,
) : ViewState {
    val enableSubmit: Boolean get() = emailValid && !loading
    val showLoader: Boolean get() = loading
}
