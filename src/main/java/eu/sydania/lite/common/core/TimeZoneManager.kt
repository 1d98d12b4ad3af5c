package eu.sydania.lite.common.core

import android.content.Intent
import android.provider.Settings
import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.datastore.showTimeZoneWarningOnce
import app.receipt2.AnalyticsLogger
import app.util.key.DataCache
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Progress of the device time-zone check. */
enum class TimeZoneState { Idle, Mismatch, Completed }

/** What the merchant chose in the time-zone dialogs. */
enum class SettingsState { Skip, ContinueSkip }

/**
 * Checks, once per start, that the device's time zone is the one the backend detected for this
 * device. A mismatch is reported, and the first time it is seen the merchant is asked to correct
 * the date settings or to continue without the check (the dialog of SkipTimeCheckAction).
 */
class TimeZoneManager(
    val settings: AppSettingsRepository,
    val userRepository: UserRepository,
    val timeCheckRepository: DataCache,
    val alertPresenter: AlertPresenter,
    val analyticsManager: AnalyticsLogger,
    val appLifecycle: AppForegroundTracker,
    val features: AppBuildTypeProvider,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var checkJob: Job? = null
    var state = TimeZoneState.Idle
    var settingsState: SettingsState? = null

    suspend fun checkTimeZone() {
        val current = settings.currentSettings()
        val detected = current.serverDetectedDeviceTimeZoneIanaId
        val local = TimeZone.getDefault()
        // Two names of one zone (Europe/Amsterdam, Europe/Brussels) match when their offsets do now.
        val now = System.currentTimeMillis()
        val matches = detected.isNullOrEmpty() || TimeZone.getTimeZone(detected).getOffset(now) == local.getOffset(now)
        val showPopup = !matches && !current.isTimeZoneCheckWarningShownOnce
        analyticsManager.logDeviceTimeCheckCompleted(
            isDeviceTimeCorrect = matches.toString(),
            tzOffsetMinutes = (local.getOffset(now) / 60000).toString(),
            localTimeZone = local.id,
            geoTimeZone = detected.orEmpty(),
            isCheckWarningPopupShown = showPopup,
        )
        if (matches) {
            state = TimeZoneState.Completed
            return
        }
        state = TimeZoneState.Mismatch
        if (showPopup) {
            settings.showTimeZoneWarningOnce()
            SkipTimeCheckAction(this, 3)()
        }
    }

    fun openDateSettings() {
        val activity = alertPresenter.activity ?: return
        activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
    }
}
