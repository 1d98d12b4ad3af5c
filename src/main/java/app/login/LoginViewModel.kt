/*
 * Keeps the login form state in uiState and reacts to form events. Typing updates the trimmed
 * email or password and recomputes whether sign-in is enabled. A login click sets isLoading and
 * starts LoginClickCoroutine, which signs in and clears the flag afterwards. When the view model
 * is created for a pending login action, init also starts EmailCollector.
 */
package app.login

import androidx.lifecycle.viewModelScope
import analytics.logEvent
import app.auth.RemoteAuthService
import app.flow.actions.SetBackstackFlagEffect
import app.login.events.LoginAction
import app.onlinepayment.OnlinePaymentAnalytics
import app.logging.ErrorLogger as ErrorHandler
import app.remoteconfig.RemoteConfigManager
import app.task.TaskHolder
import app.deeplink.DeeplinkHandler
import app.datastore.UserRepository
import app.state.BaseViewModel
import app.login.state.*
import eu.sydania.lite.common.core.InputValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel(
    val loginAction: LoginAction?,
    val authenticationApi: RemoteAuthService,
    val sydaniaNavigator: RemoteConfigManager,
    val errorHandler: ErrorHandler,
    @JvmField val authenticationAnalytics: OnlinePaymentAnalytics,
    val userDetailsStore: UserRepository,
    val deeplinkPaymentManager: DeeplinkHandler,
    val loginForActionService: TaskHolder,
) :
    BaseViewModel<LoginState>(
        LoginState("", "", false, false, loginAction, null)
    ) {
    @JvmField val uiState = MutableStateFlow(initialState)

    init {
        if (state.isLoginForAction()) {
            viewModelScope.launch { EmailCollector(this@LoginViewModel).collect() }
        }
    }

    override fun buildFlow(): Flow<LoginState> {
        return uiState.asStateFlow()
    }

    fun onEvent(event: LoginEvent) {
        when (event) {
            LoginClick -> {
                authenticationAnalytics.analytics.logEvent("login_click_cta")
                // isLoading is set before the coroutine launches, so the screen shows loading at
                // once; the final step in LoginClickCoroutine resets it.
                uiState.update { it.copy(isLoading = true) }
                viewModelScope.launch { LoginClickCoroutine(this@LoginViewModel).run() }
            }
            is EmailChanged -> {
                val trimmed = event.value.trim()
                uiState.update {
                    // Sign-in is enabled only with a valid email and a password of at least 8
                    // characters. The password is read from the current state inside update, so
                    // the check sees the latest value.
                    val isEnabled = InputValidator.isValidEmail(trimmed)
                            && it.password.length >= 8
                    it.copy(
                        email = trimmed,
                        isSignInEnabled = isEnabled
                    )
                }
            }
            is PasswordChanged -> {
                // Trimming happens before the length check, so "  1234567 " counts as 7 characters
                // and keeps sign-in disabled.
                val trimmed = event.value.trim()
                uiState.update {
                    val isEnabled = InputValidator.isValidEmail(it.email)
                            && trimmed.length >= 8
                    it.copy(
                        password = trimmed,
                        isSignInEnabled = isEnabled
                    )
                }
            }
            ErrorDismissed -> {
                uiState.update { it.copy(error = null) }
            }
            ForgotPasswordClick -> {
                authenticationAnalytics.analytics.logEvent("login_click_forgot_password")

                // The flag is read before launching, so the effect gets the value at click time.
                // The scope cast throws ClassCastException if the navigator's scope is not a
                // CoroutineScope.
                val isLoginForAction = state.isLoginForAction()
                (sydaniaNavigator.scope as kotlinx.coroutines.CoroutineScope).launch {
                    SetBackstackFlagEffect(sydaniaNavigator, isLoginForAction)()
                }
            }
        }
    }

    companion object
}
