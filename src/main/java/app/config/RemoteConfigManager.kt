/*
 * Loads remote configuration through a RemoteConfigStore and publishes it as a stream of
 * RemoteConfig snapshots. Construction launches setup in its own scope: it applies fetch settings
 * and defaults, emits a snapshot of the current values, fetches once, then passes lifecycle states
 * to ConfigLifecycleCollector. That collector uses scope, fetchJob and lastFetchTimeMillis here
 * and calls fetchConfig on a timer. Every snapshot comes from buildConfig, which reads each key
 * from the store into typed fields. Consumers observe configFlow or read once with
 * getConfigBlocking.
 */
package app.config

import app.datastore.BranchingFlowCollector
import logging.Logger2 as Logger
import com.google.firebase.remoteconfig.remoteConfigSettings
import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.remote_config.RegistrationVerificationDays
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Wrapper/Adapter for remote configuration service provider, currently it's firebase remote config.
 */
class RemoteConfigManager(
    internal val configSource: RemoteConfigStore,
    private val settings: AppForegroundTracker,
) {
    /**
     * SupervisorJob keeps a failing child, such as a fetch loop, from cancelling the setup
     * coroutine or other children; nothing in this class cancels the scope itself.
     */
    internal val scope = CoroutineScope(SupervisorJob())
    /**
     * A replay of one hands the latest snapshot to every new collector at once, which
     * getConfigBlocking relies on; before the first emit, collectors wait.
     */
    private val configUpdates = MutableSharedFlow<RemoteConfig>(replay = 1)
    /**
     * These are installed as store defaults in init before the first snapshot is built, so
     * buildConfig can read these keys before any fetch succeeds.
     */
    private val defaultValues = mapOf(
        KEY_CONFIG_FETCH_INTERVAL to 30,
        KEY_REGISTRATION_VERIFICATION_DAYS to "{\"minDays\":2,\"maxDays\":3}",
        KEY_TIME_ZONE_CHECK_IP_CLOUDFRONT_ENABLED to false,
        KEY_WTA_TIMEOUT_SECONDS to 3,
        KEY_QR_REVIEW_ENABLED to false,
        KEY_SPLIT_PAYMENT_ENABLED to false,
        KEY_ONLINE_PAYMENT_ENABLED to false,
        KEY_MINIMUM_SALE_AMOUNT to 15,
        KEY_POS_REGISTRATION_ENABLED to false,
        KEY_PAX_SHOW_ICC_LIGHT to false,
        KEY_HELP_CENTER_BASE_WEB_URL to "https://helpcenter.example/hc",
        KEY_SOFT_DECLINE_RESPONSE_CODES to "",
        KEY_ONLINE_PAYMENT_SESSION_TIMEOUT_SECONDS to 900,
        KEY_NFC_SHARE_ENABLED to false,
    )

    /**
     * distinctUntilChanged compares snapshots by data-class equality, so a fetch that changes
     * nothing is not delivered again to a collector.
     */
    val configFlow: Flow<RemoteConfig> = configUpdates
        .asSharedFlow()
        .distinctUntilChanged()

    /**
     * Epoch milliseconds of the last successful fetch, written only by fetchConfig; while it is
     * still zero, the collector's first computed wait is negative.
     */
    internal var lastFetchTimeMillis = 0L
    /**
     * Set by ConfigLifecycleCollector on foreground, and cancelled and cleared on background.
     */
    internal var fetchJob: Job? = null

    /**
     * These steps run in order in one coroutine; collect on the last line suspends for as long as
     * the lifecycle flow lasts, so it must come after the initial emit and fetch.
     */
    init {
        scope.launch {
            configSource.remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    // Firebase remote config serves cached values for fetches made within this
                    // interval of the previous fetch.
                    minimumFetchIntervalInSeconds = 5.minutes.inWholeSeconds
                }
            ).await()
            configSource.remoteConfig.setDefaultsAsync(defaultValues.toMap()).await()
            // The first snapshot is built from defaults or previously activated values, and a
            // decode failure here is not caught.
            configUpdates.emit(buildConfig(configSource))
            fetchConfig()
            settings.state.collect(BranchingFlowCollector(ConfigLifecycleCollector(this@RemoteConfigManager) as FlowCollector<Any?>, 1))
        }
    }

    /**
     * Failures are logged and swallowed, leaving the last snapshot and lastFetchTimeMillis
     * unchanged, so the lifecycle loop simply tries again after the next interval.
     */
    internal suspend fun fetchConfig() {
        try {
            Logger.debug("Fetching remote config")
            // Values must be activated before buildConfig runs, or the snapshot would still hold
            // the previously active values.
            configSource.fetchAndActivate()
            val config = buildConfig(configSource)
            Logger.debug("Fetched config: $config")
            configUpdates.emit(config)
            // The timestamp is set after the emit, so it marks a fetch that was also decoded.
            lastFetchTimeMillis = Clock.System.now().toEpochMilliseconds()
        } catch (e: Exception) {
            Logger.error("Error fetching remote config", e)
        }
    }

    /**
     * Reads every field from the given store on each call, with no caching; the verification-days
     * JSON throws on malformed input, so callers need to handle that.
     */
    internal fun buildConfig(k: RemoteConfigStore): RemoteConfig {
        // The default {"minDays":2,"maxDays":3} decodes to a minimum of 2 and a maximum of 3.
        val registrationVerificationDays = Json.decodeFromString<RegistrationVerificationDays>(k.getString(KEY_REGISTRATION_VERIFICATION_DAYS))

        // Soft-decline codes are a comma list: "a, b ,," becomes [a, b], and an empty string
        // becomes an empty list because blank entries are filtered out.
        return RemoteConfig(
            configFetchIntervalMinutes = k.getLong(KEY_CONFIG_FETCH_INTERVAL),
            contactUsEmail = k.getString(KEY_CONTACT_US_EMAIL),
            registrationVerificationDaysMin = registrationVerificationDays.minDays,
            registrationVerificationDaysMax = registrationVerificationDays.maxDays,
            timeAccuracyAllowedOffsetInSeconds = k.getLong(TIME_ACCURACY_ALLOWED_OFFSET_IN_SECONDS),
            timeZoneCheckEnabled = k.getBoolean(KEY_TIME_ZONE_CHECK_IP_CLOUDFRONT_ENABLED),
            wtaTimeoutSeconds = k.getLong(KEY_WTA_TIMEOUT_SECONDS),
            qrReviewEnabled = k.getBoolean(KEY_QR_REVIEW_ENABLED),
            splitPaymentEnabled = k.getBoolean(KEY_SPLIT_PAYMENT_ENABLED),
            onlinePaymentEnabled = k.getBoolean(KEY_ONLINE_PAYMENT_ENABLED),
            minimumSaleAmount = k.getLong(KEY_MINIMUM_SALE_AMOUNT),
            posRegistrationEnabled = k.getBoolean(KEY_POS_REGISTRATION_ENABLED),
            paxShowIccLight = k.getBoolean(KEY_PAX_SHOW_ICC_LIGHT),
            helpCenterBaseWebUrl = k.getString(KEY_HELP_CENTER_BASE_WEB_URL),
            softDeclineResponseCodes = k.getString(KEY_SOFT_DECLINE_RESPONSE_CODES).split(",").map { it.trim() }.filter { it.isNotEmpty() },
            autoCloseDuration = AutoCloseDurations(
                k.getLong(KEY_AUTO_CLOSE_APP_TO_APP_SUCCESS_RESULT_DURATION_MS).milliseconds,
                k.getLong(KEY_AUTO_CLOSE_APP_TO_APP_FAILURE_RESULT_DURATION_MS).milliseconds,
                k.getLong(KEY_AUTO_CLOSE_WEB_TO_APP_SUCCESS_RESULT_DURATION_MS).milliseconds,
                k.getLong(KEY_AUTO_CLOSE_WEB_TO_APP_FAILURE_RESULT_DURATION_MS).milliseconds
            ),
            onlinePaymentSessionTimeoutSeconds = k.getLong(KEY_ONLINE_PAYMENT_SESSION_TIMEOUT_SECONDS),
            nfcShareEnabled = k.getBoolean(KEY_NFC_SHARE_ENABLED),
        )
    }

    /**
     * Blocks the calling thread until a snapshot exists, then returns the latest replayed one; if
     * called before the first emit in init, it waits for setup to reach that point.
     */
    fun getConfigBlocking(): RemoteConfig = runBlocking { configFlow.first() }

    /**
     * Key names passed to the store; each must match the parameter name defined in the remote
     * configuration.
     */
    companion object {
        private const val KEY_CONFIG_FETCH_INTERVAL = "config_fetch_interval_minutes"
        private const val KEY_REGISTRATION_VERIFICATION_DAYS = "registration_verification_days"
        private const val KEY_TIME_ZONE_CHECK_IP_CLOUDFRONT_ENABLED = "time_zone_ip_cloudfront_check_enabled"
        private const val KEY_WTA_TIMEOUT_SECONDS = "wta_timeout_seconds"
        private const val KEY_QR_REVIEW_ENABLED = "qr_review_enabled"
        private const val KEY_SPLIT_PAYMENT_ENABLED = "split_payment_enabled"
        private const val KEY_ONLINE_PAYMENT_ENABLED = "terminal_online_payments_enabled"
        private const val KEY_MINIMUM_SALE_AMOUNT = "minimum_sale_amount"
        private const val KEY_POS_REGISTRATION_ENABLED = "pos_registration_enabled"
        private const val KEY_PAX_SHOW_ICC_LIGHT = "pax_show_icc_light"
        private const val KEY_HELP_CENTER_BASE_WEB_URL = "help_center_base_web_url"
        private const val KEY_SOFT_DECLINE_RESPONSE_CODES = "soft_decline_response_codes"
        private const val KEY_ONLINE_PAYMENT_SESSION_TIMEOUT_SECONDS = "online_payment_session_timeout_seconds"
        private const val KEY_NFC_SHARE_ENABLED = "nfc_share_enabled"
        private const val KEY_CONTACT_US_EMAIL = "contact_us_email"
        private const val TIME_ACCURACY_ALLOWED_OFFSET_IN_SECONDS = "time_accuracy_allowed_offset_in_seconds"
        private const val KEY_AUTO_CLOSE_APP_TO_APP_SUCCESS_RESULT_DURATION_MS = "auto_close_app_to_app_success_result_duration_ms"
        private const val KEY_AUTO_CLOSE_APP_TO_APP_FAILURE_RESULT_DURATION_MS = "auto_close_app_to_app_failure_result_duration_ms"
        private const val KEY_AUTO_CLOSE_WEB_TO_APP_SUCCESS_RESULT_DURATION_MS = "auto_close_web_to_app_success_result_duration_ms"
        private const val KEY_AUTO_CLOSE_WEB_TO_APP_FAILURE_RESULT_DURATION_MS = "auto_close_web_to_app_failure_result_duration_ms"
    }
}
