/*
 * Drives a forgot-password screen: email edits are trimmed, validated and stored in a state flow,
 * and a submit tracks an analytics event, raises loading and runs the reset call through the error
 * handler, which clears loading at the end and flags a matched error as email not found.
 */
package app.forgotpassword

import androidx.lifecycle.viewModelScope
import app.auth.RemoteAuthService
import app.logging.ErrorLogger as ErrorHandler
import app.forgotpassword.state.ForgotPasswordAction
import app.forgotpassword.state.ForgotPasswordState
import app.flow.ConnectionOptions
import app.onlinepayment.OnlinePaymentAnalytics
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import eu.sydania.lite.common.core.InputValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    internal val authenticationApi: RemoteAuthService,
    internal val sydaniaNavigator: RemoteConfigManager,
    private val errorHandler: ErrorHandler,
    internal val authenticationAnalytics: OnlinePaymentAnalytics
) : BaseViewModel<ForgotPasswordState>(
    ForgotPasswordState(
        email = "",
        emailValid = false,
        loading = false,
        success = false
    )
) {
    /**
     * Single source of screen state; every action changes it with copy, so fields not named keep
     * their values.
     */
    internal val mutableState: MutableStateFlow<ForgotPasswordState> = MutableStateFlow(
        ForgotPasswordState(
            email = "",
            emailValid = false,
            loading = false,
            success = false
        )
    )
    /**
     * Exposes the state read-only, so only this view model changes it.
     */
    override fun buildFlow(): Flow<ForgotPasswordState> = mutableState.asStateFlow()

    fun onAction(action: ForgotPasswordAction) {
        when (action) {
            is ForgotPasswordAction.EmailChanged -> {
                val email = action.email.trim()
                val isEmailValid: Boolean = InputValidator.isValidEmail(email)
                // A new email clears success and emailNotFound, so an earlier outcome is not shown
                // for a different address.
                mutableState.update {
                    it.copy(
                        email = email,
                        emailValid = isEmailValid,
                        success = false,
                        emailNotFound = false
                    )
                }
            }

            ForgotPasswordAction.Submit -> {
                authenticationAnalytics.analytics.track("forgot_password_click_cta")
                mutableState.update { it.copy(loading = true) }
                viewModelScope.launch {
                    val request = errorHandler.handle(ConnectionOptions.ForgotPasswordError) {
                        forgotPassword()
                    }
                        .doFinally {
                            mutableState.update { it.copy(loading = false) }
                        }
                    // The finally and error handlers are attached before execute runs the request.
                    request.onError(ErrorMatcher) {
                        mutableState.update { it.copy(emailNotFound = true) }
                    }
                    request.execute()
                }
            }
        }
    }

    private suspend fun forgotPassword() {
        loginCoroutine(
        )
        // Reached only if loginCoroutine returns without throwing, so success stays false on
        // failure.
        mutableState.update {
            it.copy(
                success = true
            )
        }
    }

    companion object
}
