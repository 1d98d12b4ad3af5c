/*
 * Forwards the app's analytics events, user details and log calls into a Mixpanel instance. User
 * and device facts are stored as super properties, so each later tracked event carries them.
 * Construction sets the server, gets the instance and registers the installer and source at once,
 * then registers device identifiers from a coroutine once the device info provider answers. Logout
 * resets the instance and repeats the installer and device-id registration, while setUserDetails
 * and setUserEmail fill in who is using it. Every tracked event and non-fatal log gets memory or
 * log fields attached before it is sent.
 */
package app.analytics

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Debug
import android.os.Message
import android.util.Log
import analytics.AnalyticsEvent
import analytics.AnalyticsListener
import app.datastore.hasSelectionTags
import app.model.DeviceType2 as DeviceType
import com.mixpanel.android.mpmetrics.MPConfig as MixpanelConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI as AppSession
import app.support2.FilterUtils
import logging.BaseTracker
import logging.LogPriority
import logging.Logger2
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class AnalyticsTracker(
    private val context: Context,
    private val session: DeviceInfoProvider,
) :
    BaseTracker(),
    AnalyticsListener {
    /**
     * SupervisorJob keeps a failure in one launched device-id registration from cancelling the
     * scope, so later launches from onLogout still run.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * getMemoryInfo refills this one object on every logEvent call instead of a new object being
     * made per event.
     */
    private val memoryInfo = ActivityManager.MemoryInfo()
    private val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    internal val mixpanelApi: AppSession
    internal val rootDetector: DeviceInfoProvider get() = session

    init {
        // Point the events, people and groups endpoints at the server of the setting
        // mixpanel.serverUrl, the EU server by default.
        MixpanelConfig.getInstance(context).setServerURL(System.getProperty("mixpanel.serverUrl", "https://api-eu.mixpanel.com"))

        // One instance is kept per token and application context; none without the INTERNET
        // permission, and the api!! below then fails the construction.
        val api: AppSession? = AppSession.getInstance(context, MIXPANEL_TOKEN, false)

        val packageManager = context.packageManager

        // A null installer name is sent as an empty string.
        val installerPackageName = packageManager.getInstallerPackageName(context.packageName) ?: ""
        api!!.registerSuperPropertiesMap(
            mapOf(
                "installer_package_name" to installerPackageName,
                "source" to "app",
            ),
        )
        // Assigned only after the super properties above are registered, so the coroutine launched
        // below reads an initialised field.
        mixpanelApi = api!!

        // Runs after the synchronous registration, so the device ids are merged in later, and only
        // events tracked after collectDeviceIds returns carry them.
        scope.launch {
            mixpanelApi.registerSuperPropertiesMap(collectDeviceIds())
        }
    }

    override fun onLogout() {
        val mixPanelApi = mixpanelApi
        // reset drops the identity and the registered super properties, so the installer name and
        // device ids are registered again here; "source" and the user details stay absent until
        // set again.
        mixPanelApi.reset()
        mixPanelApi.registerSuperPropertiesMap(
            buildMap {
                put(
                    "installer_package_name",
                    context.packageManager.getInstallerPackageName(context.packageName) ?: "",
                )
            },
        )
        scope.launch {
            mixpanelApi.registerSuperPropertiesMap(collectDeviceIds())
        }
    }

    /**
     * Each value is written twice, once on the people profile and once as a super property, and
     * most keys appear in two spellings. Only the super properties get reseller and
     * software_vendor, with "NA" when the name is null.
     */
    override fun setUserDetails(userDetails: UserDetails) {
        val mixPanelApi = mixpanelApi
        val propertyStore = mixPanelApi.people
        propertyStore.set("Full name", userDetails.userName)
        propertyStore.set("full_name", userDetails.userName)
        propertyStore.set("Business name", userDetails.businessName)
        propertyStore.set("business_name", userDetails.businessName)
        propertyStore.set("business_trade_name", userDetails.businessTradeName)
        propertyStore.set("Business Id", userDetails.businessId)
        propertyStore.set("business_id", userDetails.businessId)
        propertyStore.set("Business status", userDetails.businessStatus.name)
        propertyStore.set("business_status", userDetails.businessStatus.name)
        propertyStore.set("email", userDetails.email)
        propertyStore.set("Has transaction tags", userDetails.hasSelectionTags())
        propertyStore.set("Business role", userDetails.role.name)
        propertyStore.set("business_role", userDetails.role.name)
        propertyStore.set("User Id", userDetails.userId)
        propertyStore.set("user_id", userDetails.userId)
        propertyStore.set("mcc", userDetails.mcc)
        val superProperties = mutableMapOf<String, Any>(
            "Full name" to userDetails.userName,
            "full_name" to userDetails.userName,
            "Business name" to userDetails.businessName,
            "business_name" to userDetails.businessName,
            "business_trade_name" to userDetails.businessTradeName,
            "Business Id" to userDetails.businessId,
            "business_id" to userDetails.businessId,
            "Business status" to userDetails.businessStatus.name,
            "business_status" to userDetails.businessStatus.name,
            "email" to userDetails.email,
            "Has transaction tags" to userDetails.hasSelectionTags(),
            "Business role" to userDetails.role.name,
            "business_role" to userDetails.role.name,
            "User Id" to userDetails.userId,
            "user_id" to userDetails.userId,
            "mcc" to userDetails.mcc,
            "reseller" to (userDetails.resellerName ?: "NA"),
            "software_vendor" to (userDetails.softwareVendorName ?: "NA"),
        )
        mixPanelApi.registerSuperPropertiesMap(superProperties)
    }

    /**
     * Reads the current super properties and registers device_time_zone_synced only when the value
     * differs, so repeated calls with the same zone write nothing. A missing key counts as null,
     * so a null zone with no stored key does nothing, and a JSONException is logged and otherwise
     * ignored.
     */
    override fun setTimeZone(timeZoneId: String?) {
        with(mixpanelApi) {
            val existing = superProperties
            try {
                val current = if (existing.has("device_time_zone_synced")) {
                    existing.getString("device_time_zone_synced")
                } else {
                    null
                }
                if (current != timeZoneId) {
                    val superProps = JSONObject()
                    superProps.put("device_time_zone_synced", timeZoneId)
                    this.registerSuperProperties(superProps)
                }
            } catch (e: JSONException) {
                Logger2.log("registerTimeZoneSuperProperty failed", e)
            }
        }
    }

    override fun setUserEmail(email: String) {
        with(mixpanelApi) {
            // identify runs only when the email differs from the current distinct id, so a
            // repeated call with the same email neither re-identifies nor rewrites the people
            // email.
            if (email != distinctId) {
                identify(email, true)
                people.set("email", email)
            }
        }
    }

    /**
     * Each event gets four memory fields, sent as strings in two spellings: the native heap the
     * app is using and the memory the system reports as available, both in whole megabytes.
     */
    override fun logEvent(event: AnalyticsEvent) {
        with(mixpanelApi) {
            // Integer division by 0x100000 truncates, so 5,767,168 bytes in use gives 5.
            val appUsedMemory: Long =
                (Debug.getNativeHeapSize() - Debug.getNativeHeapFreeSize()) / 0x100000L
            activityManager.getMemoryInfo(memoryInfo)
            val availableMemory: Long = memoryInfo.availMem / 0x100000L
            val memoryInfo =
                mapOf(
                    "deviceAvailableMemoryMb" to availableMemory.toString(),
                    "device_available_memory_mb" to availableMemory.toString(),
                    "appUsedMemoryMb" to appUsedMemory.toString(),
                    "app_used_memory_mb" to appUsedMemory.toString(),
                )

            // Null parameters become an empty map, so the event still goes out with only the
            // memory fields.
            val eventParams = event.parameters ?: emptyMap<String, Any>()

            val properties = JSONObject()
            // In the map sum the right side wins on equal keys, so an event parameter with the
            // same name as a memory field replaces that field.
            for ((key, value) in memoryInfo + eventParams.mapKeys { "${it.key}" }) {
                properties.put(key, value)
            }
            track(event.name, properties)
        }
    }

    /**
     * Priorities are chosen by ordinal: ordinals 0 to 2 are dropped, and ordinals 3 to 5 are
     * tracked as a "non_fatal_log" event.
     */
    override fun log(tag: String?, priority: LogPriority, message: String?, throwable: Throwable?) {
        with(mixpanelApi) {
            when (priority.ordinal) {
                0, 1, 2 -> {
                    // ignore
                }

                3, 4, 5 -> {
                    // With no throwable the message is wrapped in an Exception, so
                    // non_fatal_exception_message repeats the log message. When both are null it
                    // is an empty string and non_fatal_log_message is left out.
                    val safeThrowable = throwable ?: Exception(message ?: "")
                    val map =
                        buildMap {
                            put("non_fatal_priority", priority.name)
                            // take(100) keeps the first 100 characters, and shorter values pass
                            // unchanged.
                            put("non_fatal_tag", (tag ?: "").take(100))
                            put("non_fatal_exception_message", (safeThrowable.message ?: "").take(100))
                            if (!message.isNullOrEmpty()) {
                                put("non_fatal_log_message", message.take(100))
                            }
                        }
                    val properties = JSONObject()
                    for ((key, value) in map) {
                        properties.put(key, value)
                    }
                    track("non_fatal_log", properties)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Suspends until the provider returns device info, then maps the device id plus one value per
     * device type, each value from FilterUtils.getValueOrNA. Both init and onLogout call it from
     * the scope, never on the caller's thread.
     */
    suspend fun collectDeviceIds(): Map<String, Any?> {
        val des = session.awaitDeviceInfo()
        return buildMap {
            put("unique_device_key", des.id)
            put("sunmiSerialNumber", FilterUtils.getValueOrNA(des, DeviceType.Sunmi))
            put("paxSerialNumber", FilterUtils.getValueOrNA(des, DeviceType.Pax))
            put("androidDeviceId", FilterUtils.getValueOrNA(des, DeviceType.Android))
        }
    }

    companion object {
        private const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
    }
}
