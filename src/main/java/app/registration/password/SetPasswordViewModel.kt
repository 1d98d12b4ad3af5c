/*
 * Drives the set-password step of registration. onEvent stores the typed password and whether it
 * is valid in mutableState. On submit it turns on loading and launches submission in
 * viewModelScope. submitPassword posts the password with the access token, fetches the invited
 * user and lets the login use case decide whether to log in. handleResult then turns each
 * LoginResult into navigation, a navigator event, an error report or a warning log.
 */
package app.registration.password

import app.onlinepayment.OnlinePaymentAnalytics
import androidx.lifecycle.viewModelScope
import app.auth.token.AuthRemoteClient
import app.auth.token.AuthRemoteClient as RemoteAuthApi
import app.state.BaseViewModel
import app.registration.password.model.SetPasswordAction as AppUtils
import app.auth.ErrorHandler
import app.flow.ClientInfo
import app.logging.ErrorLogger
import eu.sydania.lite.common.core.BlockedUser as BlockedRole
import eu.sydania.lite.common.core.IncorrectOtp
import eu.sydania.lite.common.core.LoginCredentials
import eu.sydania.lite.common.core.IllegalState as LoginFailed
import eu.sydania.lite.common.core.CoreBaseState as LoginResult
import eu.sydania.lite.common.core.AuthSuccess as LoginSuccess
import eu.sydania.lite.common.core.PermissionRequired
import eu.sydania.lite.common.core.UnfinishedRegistration as RegistrationUnfinished
import eu.sydania.lite.common.core.NavigationResolver as RootKeyResolver
import eu.sydania.lite.common.core.LoginUseCase as UserLoginUseCase
import eu.sydania.lite.registration.remote.SetPasswordRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.SendDeviceEvent
import app.flow.actions.sendPermissionEvent
import app.flow.actions.unfinishedRegistration
import app.registration.password.model.Level2
import app.registration.password.model.SetPasswordAction
import app.registration.password.model.SetPasswordState
import analytics.trackEvent

/**
 * Both errorHandler and errorPresenter are ErrorLoggers. Only errorPresenter is used in this
 * class, to report a blocked role.
 */
class SetPasswordViewModel(
    internal val setPasswordType: Level2,
    private val accessToken: String,
    registrationApi: AuthRemoteClient,
    private val sydaniaNavigator: RemoteConfigManager,
    internal val errorHandler: ErrorLogger,
    internal val registrationAnalytics: OnlinePaymentAnalytics,
    private val rootKeyResolver: RootKeyResolver,
    private val userLoginUseCase: UserLoginUseCase,
    private val errorPresenter: ErrorLogger
    ) : BaseViewModel<SetPasswordState>(DEFAULT_STATE) {
    internal val registrationApi: RemoteAuthApi = registrationApi
    /**
     * Holds the screen state. It starts as DEFAULT_STATE, the same value given to BaseViewModel,
     * and buildFlow exposes it read-only.
     */
    internal val mutableState = MutableStateFlow(DEFAULT_STATE)

    /**
     * Passed to processUserData as its callback. It logs in with the stored password and the
     * access token, clears loading, then routes the result through handleResult.
     */
    internal suspend fun resetPasswordAndLogIn() {
        val result = userLoginUseCase.authenticate(LoginCredentials(state.password, accessToken))
        mutableState.update { it.copy(isLoading = false) }
        handleResult(result as LoginResult)
    }

    internal suspend fun submitPassword() {
        val password = state.password
        // Sends the chosen password together with the access token
        val api = registrationApi as AuthRemoteClient
        val request = HttpRequestBuilder()
        // applyAccountUrl sets the request URL for setInitialPassword. The lines after it add the
        // JSON body and make the request a POST.
        api.remotePathProvider.applyAccountUrl(request, "setInitialPassword")
        request.setBody(SetPasswordRequest(password, accessToken))
        request.contentType(ContentType.Application.Json)
        request.method = HttpMethod.Post
        // The response isn't read. Once the call returns, the invited user is fetched to choose
        // the next step.
        HttpStatement(request, api.client).execute()

        val userResponse = api.fetchInvitedUser().user
        // With no invited user the flow stops here: loading is cleared, the error is logged and a
        // device event is launched in the navigator's scope.
        if (userResponse == null) {
            mutableState.update { it.copy(isLoading = false) }
            Logger2.error("Error with invited user setting password - invited user wasn't found")
            (sydaniaNavigator.scope as CoroutineScope).launch { SendDeviceEvent(sydaniaNavigator) }
            return
        }
        // processUserData may call back into resetPasswordAndLogIn. A null result means no LoginResult
        // was produced, so the fallback route is taken instead.
        val loginResult = userLoginUseCase.processUserData(userResponse) { resetPasswordAndLogIn() }

        // Loading is cleared before navigating, so the screen is not left in its loading state
        // whichever route follows.
        mutableState.update { it.copy(isLoading = false) }

        if (loginResult != null) {
            handleResult(loginResult)
        } else {
            sydaniaNavigator.handleRequest(rootKeyResolver.resolveStartDestination(null))
        }
    }

    /**
     * Only LoginSuccess navigates directly. PermissionRequired and RegistrationUnfinished launch
     * navigator events in the navigator's scope, and a blocked role is reported through
     * errorPresenter.
     */
    fun handleResult(result: LoginResult) {
        when (result) {
            // happy case
            is LoginSuccess -> {
                sydaniaNavigator.handleRequest(rootKeyResolver.resolveStartDestination(null))
            }
            PermissionRequired -> {
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.sendPermissionEvent() }
            }
            RegistrationUnfinished -> {
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.unfinishedRegistration() }
            }
            is BlockedRole -> {
                errorPresenter.report(ClientInfo.BlockedUserRole)
            }
            // unhappy case
            is IncorrectOtp -> {
                // IncorrectOtp and LoginFailed only log a warning and leave the state as it is.
                Logger2.warn(message = "Incorrect otp - IllegalState")
            }
            LoginFailed -> {
                Logger2.warn(message = "user result failed - IllegalState")
            }
        }
    }

    override fun buildFlow(): Flow<SetPasswordState> {
        return mutableState.asStateFlow()
    }

    fun onEvent(event: AppUtils) {
        when (event) {
            is SetPasswordAction.PasswordInput -> {
                // A password counts as valid from 8 characters on
                val isValid = event.password.length >= 8
                // Password and isValid are written in one update, so collectors never see a
                // password paired with an old validity. For example, "abc1234" has 7 characters
                // and is stored with isValid = false.
                mutableState.update {
                    it.copy(password = event.password, isValid = isValid)
                }
            }
            SetPasswordAction.SubmitClick -> {
                trackEvent(registrationAnalytics.analytics, "set_password_click_cta")
                // Loading is raised before the coroutine starts, so the UI shows it at once. The
                // launched submission is cancelled together with viewModelScope.
                mutableState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    submit()
                }
            }
        }
    }

    companion object {
        /**
         * An empty password, not valid, not loading and with no error. It is the starting value
         * for both BaseViewModel and mutableState.
         */
        val DEFAULT_STATE = SetPasswordState(password = "", isValid = false, isLoading = false, error = null)
    }
}
