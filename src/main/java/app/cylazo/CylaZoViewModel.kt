/*
 * Runs the verification-code login screen: handleAction turns UI actions into state updates or a
 * launched submitLogin, and submitLogin calls the login use case and branches on its result. All
 * screen state lives in viewState, which buildFlow exposes read-only, so every change goes through
 * viewState.update. A result navigates, launches follow-up work in the navigator's scope, reports
 * a blocked user, or sets an error message. Thrown failures are left to handlers attached to the
 * errorHandler chain.
 */
package app.cylazo

import app.analytics.AnalyticsTracker
import app.logging.ErrorLogger as ErrorHandler
import app.datastore.UserRepository
import app.dispatch.ActionLambda
import app.logging.ErrorLogger
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.actions.SendPermissionEvent
import app.flow.actions.UnfinishedRegistrationSender
import logging.Logger2
import app.onlinepayment.OnlinePaymentAnalytics
import app.onlinepayment.logCylaZoResult
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.AuthSuccess
import eu.sydania.lite.common.core.BlockedUser
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.CylaZoRequest
import eu.sydania.lite.common.core.IllegalState as GeneralFailure
import eu.sydania.lite.common.core.IncorrectOtp
import eu.sydania.lite.common.core.LoginUseCase
import eu.sydania.lite.common.core.NavigationResolver
import eu.sydania.lite.common.core.PermissionRequired
import eu.sydania.lite.common.core.UnfinishedRegistration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class CylaZoViewModel(private val errorHandler: ErrorHandler,
                                  private val userDetailsStore: UserRepository,
                                  internal val sydaniaNavigator: RemoteConfigManager,
                                  internal val alertPresenter: AlertPresenter,
                                  internal val authAnalytics: OnlinePaymentAnalytics,
                                  private val deviceInfoProvider: DeviceInfoProvider,
                                  private val userLoginUseCase: LoginUseCase,
                                  private val rootKeyResolver: NavigationResolver,
                                  private val mixpanelAnalyticsHandler: AnalyticsTracker,
                                  private val errorPresenter: ErrorLogger) :
    BaseViewModel<CylaZoViewState>(CylaZoViewState()) {

    /**
     * The view model's own state holder, seeded from initialState; buildFlow publishes this flow,
     * so the screen sees only updates made through it.
     */
    internal val viewState = MutableStateFlow(initialState)

    companion object

    /** A code entered in the field is checked at once; an edit clears the earlier error. */
    fun handleAction(action: CylaZoAction) {
        // Each submitted code launches its own login coroutine in viewModelScope, while a change
        // only clears errorMessage and leaves loading untouched.
        when (action) {
            is VerifyCodeEntered -> viewModelScope.launch { CodeSubmitAction(this@CylaZoViewModel, action)() }
            is VerifyCodeChanged -> viewState.update { it.copy(errorMessage = null) }
        }
    }

    suspend fun submitLogin(code: String) {
        // Clearing the old error here means a retry after a wrong code starts without the previous
        // message.
        viewState.update { it.copy(loading = true, errorMessage = null) }
        // Analytics properties shared by the login request and its error handlers
        val properties = mixpanelAnalyticsHandler.collectDeviceIds()
        // The handlers are built up front so they share the same analytics properties as the
        // success log below.
        val loadingHandler = ActionLambda(1, this, properties)
        val wrongCodeHandler = ErrorActionHandler(this, properties)
        val networkErrorHandler = ErrorTooManyRequestsActionHandler(this, properties)

        // The login block goes to errorHandler.handle with ConnectionOptions.CylaZoError, then a
        // withOnError fallback and two predicate-matched handlers are chained on before execute()
        // is called.
        errorHandler.handle(ConnectionOptions.CylaZoError) {
            val result = userLoginUseCase.authenticate(CylaZoRequest(code))
            // If authenticate throws, this reset is skipped, so clearing loading on failure is
            // left to the error path.
            viewState.update { it.copy(loading = false) }
            when (result) {
                // Permission and unfinished-registration results launch their follow-up in the
                // navigator's scope rather than viewModelScope, so that work is not tied to this
                // view model's lifetime.
                PermissionRequired -> {
                    (sydaniaNavigator.scope as CoroutineScope).launch { SendPermissionEvent(sydaniaNavigator) }
                }
                is AuthSuccess -> {
                    // Navigation is requested before the device and user-details reads, so the
                    // analytics lookups come after leaving the screen has been requested.
                    sydaniaNavigator.handleRequest(rootKeyResolver.resolveStartDestination(null))
                    val device = deviceInfoProvider.awaitDeviceInfo()
                    val userDetails = userDetailsStore.getUserDetails()
                    // deviceName ends up null when no entry in devicesList has this device's id,
                    // and that null is logged as is.
                    val deviceName = userDetailsStore.fetchUserDetails().let {
                        it.devicesList
                    }.find { it.deviceId == device.id }?.deviceName

                    authAnalytics.logCylaZoResult(
                        success = true,
                        deviceName = deviceName,
                        params = properties,
                        businessName = userDetails.businessName,
                        businessId = userDetails.businessId,
                        email = userDetails.email,
                        resellerName = userDetails.resellerName,
                        softwareVendorName = userDetails.softwareVendorName
                    )
                }
                UnfinishedRegistration -> {
                    (sydaniaNavigator.scope as CoroutineScope).launch {
                        UnfinishedRegistrationSender(sydaniaNavigator)()
                    }
                }
                is BlockedUser -> {
                    // Unlike the cases below, a blocked user gets no inline errorMessage; it is
                    // reported through errorPresenter instead.
                    viewState.update { it.copy(loading = false) }
                    errorPresenter.report(ClientInfo.BlockedUserRole)
                }
                is IncorrectOtp -> {
                    // An incorrect code and a general failure show the same GeneralError message;
                    // only the logged text differs.
                    viewState.update { it.copy(errorMessage = CylaZoError.GeneralError) }
                    Logger2.log(null, 3,
                        "Incorrect otp - IllegalState", null)
                }
                GeneralFailure -> {
                    viewState.update { it.copy(errorMessage = CylaZoError.GeneralError) }
                    Logger2.log(null, 3,
                        "user result failed - IllegalState", null)
                }
            }
        }.withOnError { loadingHandler() }
            .addHandler(ErrorPredicate.IsWrongCodeError, wrongCodeHandler)
            .addHandler(ErrorPredicate.IsTooManyRequestsError, networkErrorHandler)
            .execute()

    }

    override fun buildFlow(): Flow<CylaZoViewState> = viewState.asStateFlow()
}
