/*
 * Copies session and device data into the crash reporter returned by ParcelReader.crashlytics(),
 * acting both as a BaseTracker log sink and as an AnalyticsListener. When the object is built, and
 * again after each logout, a coroutine waits for device info and stores the device id under a
 * shared key and under a key named for the device type. setUserDetails fills the user keys, and
 * onLogout blanks those same keys so one user's values are not carried into the next session.
 * Analytics events become breadcrumb log lines, and only ERROR and ASSERT logs are recorded as
 * exceptions.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsListener
import logging.LogPriority
import app.datastore.hasSelectionTags
import app.session2.ParcelReader
import device.DeviceType
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.BaseTracker

class AppLogTree(private val deviceInfoProvider: DeviceInfoProvider) : BaseTracker() , AnalyticsListener {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later launches from
     * onLogout still run; nothing here cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    init {
        // Launched because awaitDeviceInfo suspends and a constructor cannot; the device keys
        // appear only after device info arrives, so an earlier report lacks them.
        scope.launch {
            sendUniqueDeviceKey()
            val info = deviceInfoProvider.awaitDeviceInfo()
            // IOS and IOS_SIMULATOR set no device key.
            when (info.deviceType) {
                DeviceType.ANDROID -> ParcelReader.crashlytics().setCustomKey("androidDeviceId", info.id)
                DeviceType.SUNMI -> ParcelReader.crashlytics().setCustomKey("sunmiSerialNumber", info.id)
                DeviceType.PAX -> ParcelReader.crashlytics().setCustomKey("paxSerialNumber", info.id)
                DeviceType.IOS -> {}
                DeviceType.IOS_SIMULATOR -> {}
            }
        }
    }
    /**
     * Blanks the same ten keys that setUserDetails fills and resets the user id set by
     * setUserEmail, then launches a coroutine to restore the device keys.
     */
    override fun onLogout() {
        ParcelReader.crashlytics().setUserId("")
        ParcelReader.crashlytics().setCustomKey("full_name", "")
        ParcelReader.crashlytics().setCustomKey("business_name", "")
        ParcelReader.crashlytics().setCustomKey("business_trade_name", "")
        ParcelReader.crashlytics().setCustomKey("business_id", "")
        ParcelReader.crashlytics().setCustomKey("business_status", "")
        ParcelReader.crashlytics().setCustomKey("email", "")
        ParcelReader.crashlytics().setCustomKey("has_transaction_tags", "")
        ParcelReader.crashlytics().setCustomKey("business_role", "")
        ParcelReader.crashlytics().setCustomKey("user_id", "")
        ParcelReader.crashlytics().setCustomKey("mcc", "")
        // This coroutine runs asynchronously, so onLogout returns before the device keys are set
        // again.
        scope.launch {
            sendUniqueDeviceKey()
            val info = deviceInfoProvider.awaitDeviceInfo()
            when (info.deviceType) {
                DeviceType.ANDROID -> ParcelReader.crashlytics().setCustomKey("androidDeviceId", info.id)
                DeviceType.SUNMI -> ParcelReader.crashlytics().setCustomKey("sunmiSerialNumber", info.id)
                DeviceType.PAX -> ParcelReader.crashlytics().setCustomKey("paxSerialNumber", info.id)
                DeviceType.IOS -> {}
                DeviceType.IOS_SIMULATOR -> {}
            }
        }
    }

    override fun setUserDetails(userDetails: UserDetails) {
        ParcelReader.crashlytics().setCustomKey("full_name", userDetails.userName)
        ParcelReader.crashlytics().setCustomKey("business_name", userDetails.businessName)
        ParcelReader.crashlytics().setCustomKey("business_trade_name", userDetails.businessTradeName)
        ParcelReader.crashlytics().setCustomKey("business_id", userDetails.businessId)
        ParcelReader.crashlytics().setCustomKey("business_status", userDetails.businessStatus.name)
        ParcelReader.crashlytics().setCustomKey("email", userDetails.email)
        ParcelReader.crashlytics().setCustomKey("has_transaction_tags", userDetails.hasSelectionTags())
        ParcelReader.crashlytics().setCustomKey("business_role", userDetails.role.name)
        ParcelReader.crashlytics().setCustomKey("user_id", userDetails.userId)
        ParcelReader.crashlytics().setCustomKey("mcc", userDetails.mcc)
    }

    override fun onTokenRefresh(token: String?) {
    }

    override fun setUserEmail(email: String) {
        // The email serves as the crash reporter's user id until onLogout resets it to an empty
        // string.
        ParcelReader.crashlytics().setUserId(email)
    }

    override fun logEvent(event: AnalyticsEvent) {
        // The parameters map becomes "key-value" pairs joined by ", ": for example, name "pay"
        // with {amount=5, cur=EUR} logs "pay amount-5, cur=EUR" as "pay amount-5, cur-EUR"; a null
        // or empty map logs just "pay", with no trailing space.
        val parameters = event.parameters?.takeIf { it.isNotEmpty() }?.let { originalParams ->
            " " + originalParams.toList().joinToString { (key, value) ->
                "$key-$value"
            }
        }.orEmpty()
        ParcelReader.crashlytics().log("${event.name}$parameters")

    }

    override fun log(tag: String?, priority: LogPriority, msg: String?, t: Throwable?) {
        // Only errors are forwarded to the crash reporter.
        when (priority) {
            LogPriority.VERBOSE, LogPriority.DEBUG, LogPriority.INFO, LogPriority.WARN -> return
            LogPriority.ERROR, LogPriority.ASSERT -> {
                msg?.let {
                    ParcelReader.crashlytics().log(it)
                }
                // When no throwable is passed, an Exception is built from msg so an error log
                // still creates a record; if msg is null too, the message is empty.
                ParcelReader.crashlytics().recordException(t ?: Exception(msg.orEmpty()))
            }
        }
    }

    /**
     * All three hardware types write the same "unique_device_key", so reports share one key across
     * device types. This method makes its own awaitDeviceInfo call, separate from the one its
     * caller makes.
     */
    private suspend fun sendUniqueDeviceKey() {
        val info = deviceInfoProvider.awaitDeviceInfo()
        when (info.deviceType) {
            DeviceType.ANDROID -> ParcelReader.crashlytics().setCustomKey("unique_device_key", info.id)
            DeviceType.SUNMI -> ParcelReader.crashlytics().setCustomKey("unique_device_key", info.id)
            DeviceType.PAX -> ParcelReader.crashlytics().setCustomKey("unique_device_key", info.id)
            DeviceType.IOS -> {}
            DeviceType.IOS_SIMULATOR -> {}
        }
    }
}
