package app.login.state

import app.login.events.LoginAction
import app.state.ViewState

/**
 * The login form. [loginAction] is set when the merchant logs in again for an action (a direct or
 * deeplink payment, the dashboard mode, a logout); [error] holds a failed sign-in until the
 * merchant edits the form; [inputError] rejects the typed e-mail.
 */
data class LoginState(
    val email: String,
    val password: String,
    val isLoading: Boolean,
    val isSignInEnabled: Boolean,
    val loginAction: LoginAction?,
    val error: LoginError?,
    val inputError: LoginIdInput? = null,
) : ViewState {
    fun isLoginForAction(): Boolean = loginAction != null

    /** The sign-in failed with [error]; loading stops. */
    fun withError(error: LoginError): LoginState = copy(isLoading = false, error = error)
}

/** Why a sign-in failed. */
enum class LoginError { WrongCredentials, TemporarilyLocked }

/** Why the typed e-mail is not accepted. */
enum class LoginIdInput { INVALID_EMAIL, PUBLIC_EMAIL }

/** What the login screen hands LoginViewModel.onEvent. */
sealed class LoginEvent

data object LoginClick : LoginEvent()

data object ForgotPasswordClick : LoginEvent()

data object ErrorDismissed : LoginEvent()

data class EmailChanged(val value: String) : LoginEvent()

data class PasswordChanged(val value: String) : LoginEvent()
