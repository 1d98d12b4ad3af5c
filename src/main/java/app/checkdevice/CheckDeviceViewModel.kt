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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Checks whether this device's coupled controller is supported, and couples the device when asked.
 * Logout and retry arrive as actions.
 */
class CheckDeviceViewModel(
    private val homeApi: RemoteApiClient,
    private val userDetailsStore: UserRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val authTokensStore: AuthTokensRepository,
    private val rootKeyResolver: NavigationResolver,
    private val navigator: RemoteConfigManager,
    private val logoutHelper: AppServices,
    private val homeAnalytics: AnalyticsLogger,
) : BaseViewModel<CheckDeviceConfigViewState>(
    CheckDeviceConfigViewState(loading = false, checkState = LoadingState, showLogoutConfirmDialog = null)
) {

    companion object {

        private const val SCREEN_NAME = "check_device_screen"

        private const val LOGOUT_CLICKED_EVENT = "check_device_logout_clicked"
        private const val LOGOUT_CONFIRMED_EVENT = "check_device_logout_confirmed"
    }

    /**
     * Seeded from initialState. buildFlow exposes this flow read-only.
     */
    private val mutableState = MutableStateFlow(initialState)

    init {
        // The config check runs once when the ViewModel is created. RetryConfig launches it again.
        viewModelScope.launch { checkDeviceConfigCoroutine() }
    }

    private suspend fun checkDeviceConfigCoroutine() {
        val deviceIdInit = deviceInfoProvider.getDeviceId()
        val myModelInit = deviceInfoProvider.getDeviceModel()

        // A non-successful device info response throws instead of yielding a controller id.
        val coupledControllerId = prepareCondition {
            val deviceInfoResponse = homeApi.getDeviceInfo(GetDeviceInfoUrlArgs(deviceIdInit))
            if (deviceInfoResponse.isSuccessful) {
                // A missing body or an empty controller list gives an empty id, which
                // checkDeviceSupport maps to UnsupportedState.
                CoupledControllerId(deviceInfoResponse.body()?.controllers?.firstOrNull()?.deviceId.orEmpty())
            } else {
                throw RuntimeException("Failed fetching retail config for device id: $deviceIdInit")
            }
        }

        checkDeviceSupport(coupledControllerId, myModelInit)
    }

    private fun checkDeviceSupport(controller: CoupledControllerId, model: DeviceModel) {
        // Support is decided by substring. An id containing "card" or "pax" gives Loaded, and any
        // other id, including an empty one, gives UnsupportedState.
        val new = if (controller.v.contains("card") || controller.v.contains("pax")) Loaded else UnsupportedState
        mutableState.update { it.copy(checkState = new) }
    }

    /**
     * The block yields Retry, CoupledConfirmed or FailedConfirmation. The first lambda reacts to
     * each one: it waits retryDelay seconds, navigates to the default root, or logs
     * "fallback_check_device_screen".
     */
    private suspend fun deviceCoupling(coupledControllerId: CoupledControllerId, myModel: DeviceModel) = prepareCondition({
        when (it) {
            is Retry -> {
                delay(it.retryDelay.seconds)
            }

            is CoupledConfirmed -> {
                navigator.handleRequest(NavigationResolver.resolveDefault(rootKeyResolver))
            }

            is FailedConfirmation -> {
                analyticsLogEvent("fallback_$SCREEN_NAME")
            }
        }
    }) {
        // Any exception from the request becomes null and is treated as a failed confirmation.
        val retailUserDetails = runCatching {
            homeApi.getUserDetails(UserLoginGetUrlArgs(UserLoginGetData.googleOrIosLogin(coupledControllerId.v)))
        }.getOrNull()

        when {
            retailUserDetails == null || !retailUserDetails.isSuccessful -> {
                FailedConfirmation
            }

            retailUserDetails.code() == 409 -> {
                Retry(5)
            }

            else -> {
                // The coupling request combines the retail and activity ids from the user details
                // with this device's id and model.
                val retailCoupling = homeApi.couplingDeviceWithMoby(
                    CouplingDeviceWithMobyPostData(
                        retailId = retailUserDetails.body()!!.retailId,
                        activityId = retailUserDetails.body()!!.activityId,
                        deviceId = deviceInfoProvider.getDeviceId(),
                        deviceModel = deviceInfoProvider.getDeviceModel()
                    )
                )
                // User details are stored only after coupling succeeds. A failed coupling yields
                // Retry(5), which waits 5 seconds.
                if (retailCoupling.isSuccessful) {
                    createUserDetailsEntity(retailUserDetails.body()!!, myModel)
                    CoupledConfirmed
                } else {
                    Retry(5)
                }
            }
        }
    }

    /**
     * Stores the retail profile and all its init* settings against the current device id and the
     * given model.
     */
    private suspend fun createUserDetailsEntity(retailData: HomeUserDetailsGetResponse, myModel: DeviceModel) {
        userDetailsStore.saveRetailDeviceDetails(
            deviceId = deviceInfoProvider.getDeviceId(),
            deviceModel = myModel,
            retailDeviceName = retailData.retailDeviceName,
            fullName = retailData.fullName,
            retailName = retailData.retailName,
            retailId = retailData.retailId,
            activityId = retailData.activityId,
            vatNumber = retailData.vatNumber,
            retailAddress = retailData.retailAddress,
            initReceiptNumbers = retailData.initReceiptNumbers,
            initIsAutoprintActive = retailData.initIsAutoprintActive,
            initAutoPrintServerAddress = retailData.initAutoPrintServerAddress,
            initAutoPrintUuid = retailData.initAutoPrintUuid,
            initThermalPrintPageWidth = retailData.initThermalPrintPageWidth,
            initThermalPrintCutSize = retailData.initThermalPrintCutSize,
            initThermalPrintFontSize = retailData.initThermalPrintFontSize,
            initEnableRefundFlow = retailData.initEnableRefundFlow,
            initEmailForReceiptSend = retailData.initEmailForReceiptSend,
            initialPartnerPublicKeyExpiringDateTime = retailData.initialPartnerPublicKeyExpiringDateTime,
            initIsThirdPartyUser = retailData.initIsThirdPartyUser,
            initPartnerId = retailData.initPartnerId,
            initVivaRetailId = retailData.initVivaRetailId,
            initRemoteControlEnabled = retailData.initRemoteControlEnabled,
            initIsSimplifiedInformationEnabled = retailData.initIsSimplifiedInformationEnabled,
            initShouldPrintJointReceipt = retailData.initShouldPrintJointReceipt
        )
    }

    override fun buildFlow(): Flow<CheckDeviceConfigViewState> = mutableState.asStateFlow()

    /**
     * CoupleDevice and RetryConfig each launch a new coroutine, so repeated actions can run
     * concurrently.
     */
    fun onAction(action: CheckDeviceAction) {
        when (action) {
            CoupleDevice -> viewModelScope.launch {
                deviceCouplingCoroutine()
            }
            // This only shows the confirm dialog. The logout itself happens on LogoutConfirmed.
            LogoutClicked -> {
                homeAnalytics.analytics.logEvent(LOGOUT_CLICKED_EVENT)
                mutableState.update {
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

    private suspend fun deviceCouplingCoroutine() {
        // loading covers both the controller lookup and the coupling, and is cleared only after
        // deviceCoupling returns.
        mutableState.update { it.copy(loading = true) }

        val coupledControllerId = prepareCondition {
            val deviceInfo = homeApi.getDeviceInfo(GetDeviceInfoUrlArgs(deviceInfoProvider.getDeviceId()))
            if (deviceInfo.isSuccessful) {
                // Here first() throws on an empty controller list, where the config check falls
                // back to an empty id.
                CoupledControllerId(deviceInfo.body()?.controllers?.first()!!.deviceId)
            } else {
                throw RuntimeException("Failed fetching retail config for device id: ${deviceInfoProvider.getDeviceId()}")
            }
        }

        deviceCoupling(coupledControllerId, deviceInfoProvider.getDeviceModel())

        mutableState.update { it.copy(loading = false) }
    }

    private suspend fun logout() {
        homeAnalytics.logCheckDeviceResult(null, true)

        val idToken = authTokensStore.getAuthTokens().idToken
        val refreshToken = authTokensStore.getAuthTokens().refreshToken
        val loggedIn = authTokensStore.getAuthTokens().loggedIn

        authTokensStore.saveAuthTokens(
            idToken = idToken,
            refreshToken = refreshToken,
            loggedIn = loggedIn,
            fcmTokenIsSent = false
        )

        mutableState.update { it.copy(loading = false, checkState = UnsupportedState) }

        delay(1.seconds)

        navigator.handleRequest(NavigationResolver.resolveDefault(rootKeyResolver))
    }

}
