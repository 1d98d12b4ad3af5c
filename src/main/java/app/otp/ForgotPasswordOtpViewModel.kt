/*
 * Runs the OTP entry screen for the forgot-password, login and registration flows, with the flow
 * chosen by authType. onAction is the only entry point: resend asks for a new code, ClearCode
 * wipes a rejected code, and a complete code is sent through the private submit method for the
 * current flow. All screen state lives in uiState, which buildFlow exposes read-only. The token
 * field is shared by resend and submit, and it is replaced whenever the server returns a new
 * session.
 */
package app.otp

import analytics.AnalyticsListener
import analytics.trackEvent
import androidx.lifecycle.viewModelScope
import app.action.OtpScreenAction
import app.logging.ErrorLogger as ErrorHandler
import app.auth.RemoteAuthService
import app.auth.token.AuthRemoteClient
import app.auth.token.AuthRemoteClient as RemoteAuthApi
import app.datastore.AuthTokensRepository
import app.logging.ErrorLogger
import app.flow.AuthFlowException
import app.flow.CancelledFlowException
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.NetworkFlowException
import logging.Logger2.log as logMessage
import app.model.Kind as AuthType
import app.registration.password.model.Level2
import app.flow.actions.forward
import app.flow.actions.sendPermissionEvent
import app.flow.actions.unfinishedRegistration
import app.onlinepayment.OnlinePaymentAnalytics
import app.otp.model.ClearCode
import app.otp.model.OtpCodeEntered
import app.otp.model.OtpResendAction
import app.otp.model.OtpUiState
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.state.SingleShotAction
import eu.sydania.lite.common.core.AuthSuccess
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.BlockedUser
import eu.sydania.lite.common.core.IllegalState
import eu.sydania.lite.common.core.IncorrectOtp
import eu.sydania.lite.common.core.LoginUseCase
import eu.sydania.lite.common.core.NavigationResolver
import eu.sydania.lite.common.core.OtpLoginRequest
import eu.sydania.lite.common.core.PermissionRequired
import eu.sydania.lite.common.core.UnfinishedRegistration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordOtpViewModel(
    private val authType: AuthType,
    private val email: String,
    token: String?,
    private val authenticationApi: RemoteAuthService,
    registrationApi: AuthRemoteClient,
    @JvmField val sydaniaNavigator: RemoteConfigManager,
    private val authTokensStore: AuthTokensRepository,
    private val errorHandler: ErrorHandler,
    @JvmField val authenticationAnalytics: OnlinePaymentAnalytics,
    @JvmField val alertPresenter: AlertPresenter,
    private val rootKeyResolver: NavigationResolver,
    private val eventHandlers: List<@JvmSuppressWildcards AnalyticsListener>,
    private val userLoginUseCase: LoginUseCase,
    private val errorPresenter: ErrorLogger
) : BaseViewModel<OtpUiState>(OtpUiState(email = email)) {


    private val registrationApi: RemoteAuthApi = registrationApi
    /**
     * Every state change in this class goes through this flow, and buildFlow hands out a read-only
     * view of it.
     */
    @JvmField val uiState = MutableStateFlow(initialState)

    /**
     * The login and forgot-password submissions read this with !!, so it must be non-null before a
     * code is entered in those flows. Resend and rejected attempts overwrite it.
     */
    private var token: String? = token

    // Separate method for ForgotPassword OTP
    private suspend fun submitForgotPasswordOtp(code: String): Boolean {

        // A non-null session in the response means the code was rejected and the server issued a
        // fresh session for the next attempt.
        val response = authenticationApi.submitResetPasswordOtp(token!!, code, email)
        val session = response.session
        return if (session != null) {
            this@ForgotPasswordOtpViewModel.token = session
            uiState.update { it.copy(isLoading = false, isError = true) }
            false
        } else {
            // With no session the reset went through, and the access token is asserted non-null
            // and forwarded with Level2.FIRST.
            sydaniaNavigator.forward(
                Level2.FIRST, response.accessToken!!
            )
            true
        }

    }

    // Separate method for Login OTP
    private suspend fun performLogin(code: String): Boolean {
        val result = userLoginUseCase.authenticate(OtpLoginRequest(token!!, code, email))
        when (result) {
            is IncorrectOtp -> {
                // The new session is kept so the next attempt is sent with a valid token.
                token = result.newSession
                uiState.update { it.copy(isLoading = false, isError = true) }
            }

            PermissionRequired -> {
                sydaniaNavigator.sendPermissionEvent()
            }

            UnfinishedRegistration -> {
                sydaniaNavigator.unfinishedRegistration()
            }

            is AuthSuccess -> {
                // AuthSuccess is the only branch that returns true; it navigates to the start
                // destination resolved for null.
                sydaniaNavigator.handleRequest(rootKeyResolver.resolveStartDestination(null))
                return true
            }

            is BlockedUser -> {
                // Loading stops and pendingAction is refreshed, but isError stays as it was. The
                // block is reported through errorPresenter instead.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        pendingAction = SingleShotAction()
                    )
                }
                errorPresenter.report(ClientInfo.BlockedUserRole)
            }

            IllegalState -> {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = true
                    )
                }
                logMessage(null, 3, "user login failed - IllegalState", null)
            }
        }

        // Every outcome except AuthSuccess ends here with false. That includes PermissionRequired
        // and UnfinishedRegistration, even though both navigate away.
        return false
    }

    // Separate method for Registration OTP
    private suspend fun completeRegistration(code: String): Boolean {

        // Only the email and code are sent, with no session token. If this call throws, no
        // listener is notified and no tokens are saved.
        val response = registrationApi.submitOtp(email, code)
        eventHandlers.forEach { listener ->
            listener.onRegistrationCompleted(email)
        }
        // Tokens are stored after the listeners run and before navigation.
        authTokensStore.saveAuthTokens(response.idToken, response.refreshToken, false, false)
        sydaniaNavigator.forward(
            Level2.SECOND, response.accessToken
        )
        return true

    }


    override fun buildFlow(): Flow<OtpUiState> = uiState.asStateFlow()

    fun onAction(action: OtpScreenAction) {

        if (action == OtpResendAction) {
            uiState.update { it.copy(isLoading = true, event = SingleShotAction()) }
            authenticationAnalytics.analytics.trackEvent("otp_click_send_again")

            viewModelScope.launch {
                try {
                    // If the resend call throws, the assignment never happens, so token keeps its
                    // previous value.
                    token = when (authType) {
                        AuthType.Login -> authenticationApi.resendSignInOtp(email).session
                        // Registration's code is mailed again by the registration client; the token stays as it was.
                        AuthType.Registration -> token.also { registrationApi.resendOtp(email) }
                        else -> authenticationApi.forgotPassword(email).session
                    }
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            event = SingleShotAction()
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine ends normally rather than being
                    // treated as a failed resend.
                    throw e
                } catch (e: Exception) {
                    // Other failures only end loading and log; isError is left unchanged.
                    uiState.update { it.copy(isLoading = false) }
                    logMessage(null, 3, "otp resend failed", null)
                }
            }

        } else if (action == ClearCode) {
            // ClearCode has no effect unless the screen is showing an error.
            if (state.isError) {
                uiState.update {
                    it.copy(
                        code = "",
                        isError = false,
                        pendingAction = SingleShotAction()
                    )
                }
            }
        } else if (action is OtpCodeEntered) {
            // This blocks any input between the start of a submission and the doFinally that
            // clears loading.
            if (state.isLoading) {
                // Ignore input while a code is being submitted
                return
            }


            // getAndUpdate stores the new code and clears the error in one step, then returns the
            // state from before. For example, if the previous code was "12345" and "123456"
            // arrives, the code changed and has six characters, so it is submitted. Entering
            // "123456" again right after does not resubmit, because the stored code is already
            // "123456". ClearCode resets the code to "", which allows the same value to be sent
            // again.
            val previousState = uiState.getAndUpdate { it.copy(code = action.code, isError = false) }
            val currentCode = action.code
            // Submit only a complete code that differs from the previous one
            if (currentCode != previousState.code && currentCode.length == 6) {
                authenticationAnalytics.analytics.trackEvent("otp_code_complete")
                // Setting isLoading here makes the check above reject further typing until this
                // submission finishes.
                uiState.update {
                    it.copy(
                        code = currentCode,
                        isLoading = true,
                        event = SingleShotAction()
                    )
                }
                viewModelScope.launch {
                    // Runs the submission for the flow chosen by authType; the returned Boolean is
                    // not used here. A wrong code, too many requests and an expired session get the
                    // screen's own answers; loading ends either way.
                    errorHandler.handle(ConnectionOptions.LoginProcessError) {
                        // The when picks the submit method matching the flow; the forgot-password
                        // and login branches depend on token being set.
                        when (authType) {
                            AuthType.ForgotPassword -> submitForgotPasswordOtp(currentCode)
                            AuthType.Login -> performLogin(currentCode)
                            AuthType.Registration -> completeRegistration(currentCode)
                        }
                    }.doFinally { uiState.update { it.copy(isLoading = false) } }
                        .addHandler({ it is CancelledFlowException }, OtpErrorHandler(this@ForgotPasswordOtpViewModel, 0) as (Exception) -> Boolean)
                        .addHandler({ it is AuthFlowException }, OtpErrorHandler(this@ForgotPasswordOtpViewModel, 1) as (Exception) -> Boolean)
                        .addHandler({ it is NetworkFlowException }, OtpErrorHandler(this@ForgotPasswordOtpViewModel, 2) as (Exception) -> Boolean)
                        .execute()
                }
            }
        }
    }

    companion object

}
