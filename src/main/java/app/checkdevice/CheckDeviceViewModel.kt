/*
 * Drives a device-check screen: the view state lives in a MutableStateFlow, exposed read-only
 * through buildFlow, and the check starts once when the model is created. UI buttons reach
 * handleAction, which forwards most of them to onAction. onAction starts coupling or check
 * coroutines in viewModelScope, logs logout analytics events and raises the logout confirmation.
 * logout records the result, saves the auth tokens with shouldCheckDeviceConfiguration set to
 * false, shows UnsupportedState, waits one second and then navigates to the default root.
 */
package app.checkdevice

import androidx.lifecycle.viewModelScope
import analytics.logEvent
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import app.realtime.RemoteApiClient
import app.receipt2.AnalyticsLogger
import app.receipt2.AppServices
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.state.SingleShotAction
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.NavigationResolver
import app.strings.StringsProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class CheckDeviceViewModel(
    internal val homeApi: RemoteApiClient,
    internal val userDetailsStore: UserRepository,
    internal val deviceInfoProvider: DeviceInfoProvider,
    private val authTokensStore: AuthTokensRepository,
    private val rootKeyResolver: NavigationResolver,
    private val navigator: RemoteConfigManager,
    private val logoutHelper: AppServices,
    internal val homeAnalytics: AnalyticsLogger,
    private val helpCenterUrlProvider: StringsProvider,
) : BaseViewModel<CheckDeviceConfigViewState>(
    CheckDeviceConfigViewState(loading = false, checkState = LoadingState, showLogoutConfirmDialog = null)
) {

    companion object {

        private const val SCREEN_NAME = "check_device_screen"

        private const val LOGOUT_CLICKED_EVENT = "check_device_logout_clicked"
        private const val LOGOUT_CONFIRMED_EVENT = "check_device_logout_confirmed"
    }

    /**
     * Seeded from the base class's initialState; each change goes through update, which applies
     * the copy atomically so coroutines running at once don't lose each other's fields.
     */
    internal val mutableState = MutableStateFlow(initialState)

    /**
     * Holds the last coupling coroutine so onAction can ignore a CoupleDevice request while it is
     * active; it is null until the first coupling.
     */
    private var couplingJob: Job? = null

    init {
        // Runs once per ViewModel instance; later checks only start through RetryConfig.
        viewModelScope.launch { checkDeviceConfigCoroutine() }
    }

    /** The device check: the backend tells whether this device is coupled to the business. */
    private suspend fun checkDeviceConfigCoroutine() = CheckDeviceConfigCoroutine()

    /** The screen's buttons, as the device check's actions. */
    fun handleAction(action: CheckDeviceConfigAction) {
        when (action) {
            CheckDeviceConfigAction.RetryCoupling -> onAction(CoupleDevice)
            CheckDeviceConfigAction.RetryDeviceCheck -> onAction(RetryConfig)
            CheckDeviceConfigAction.OnLogoutClicked -> onAction(LogoutClicked)
            // Help is handled here directly and never goes through onAction.
            CheckDeviceConfigAction.HelpClicked -> navigator.openUrl(helpCenterUrlProvider.helpCenterUrl())
        }
    }

    override fun buildFlow(): Flow<CheckDeviceConfigViewState> = mutableState.asStateFlow()

    /**
     * RetryConfig launches a new coroutine each time, so repeated retries can run
     * concurrently. CoupleDevice is ignored while a coupling is still running.
     */
    fun onAction(action: CheckDeviceAction) {
        when (action) {
            // A null job makes isActive null, and null != true holds, so the first request
            // launches; so does any request after the job has finished or been cancelled.
            CoupleDevice -> if (couplingJob?.isActive != true) {
                couplingJob = viewModelScope.launch {
                    deviceCouplingCoroutine()
                }
            }
            LogoutClicked -> {
                homeAnalytics.analytics.logEvent(LOGOUT_CLICKED_EVENT)
                mutableState.update {
                    // A fresh SingleShotAction is set on each click, even when one is already in
                    // the state.
                    it.copy(showLogoutConfirmDialog = SingleShotAction())
                }
            }
            LogoutConfirmed -> {
                homeAnalytics.analytics.logEvent(LOGOUT_CONFIRMED_EVENT)
                logoutHelper.logout()
            }
            RetryConfig -> viewModelScope.launch {
                checkDeviceConfigCoroutine()
            }
        }
    }

    /** Couples this device to the business's terminal again. */
    private suspend fun deviceCouplingCoroutine() = DeviceCouplingCoroutine()

    internal suspend fun logout() {
        homeAnalytics.logCheckDeviceResult(null, true)

        // The stored tokens and login flag are read back and saved unchanged, so only the
        // device-check flag changes.
        val idToken = authTokensStore.getAuthTokens().idToken
        val refreshToken = authTokensStore.getAuthTokens().refreshToken
        val loggedIn = authTokensStore.getAuthTokens().loggedIn

        authTokensStore.saveAuthTokens(
            idToken = idToken,
            refreshToken = refreshToken,
            isLoggedIn = loggedIn,
            shouldCheckDeviceConfiguration = false
        )

        mutableState.update { it.copy(loading = false, checkState = UnsupportedState) }

        // Leaves UnsupportedState on screen for one second before the navigation below runs.
        delay(1.seconds)

        // Navigates to the default destination that NavigationResolver resolves from
        // rootKeyResolver.
        navigator.handleRequest(NavigationResolver.resolveDefault(rootKeyResolver))
    }

}
