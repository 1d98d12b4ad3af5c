/*
 * Carries out one time-check choice on a shared TimeZoneManager, picked by the action number, and
 * logs an analytics event for each. Actions 0 and 2 open the date settings, and 1 marks the check
 * completed and goes on with the skip. Any other number clears the stored time-zone mismatch and
 * shows a dialog whose two buttons are new instances with actions 0 and 1, so each choice in the
 * dialog comes back through invoke.
 */
package eu.sydania.lite.common.core

import analytics.logEvent
import app.support.showSimpleDialog
import kotlinx.coroutines.launch
import logging.Logger2 as Logger

/**
 * As a () -> Unit, an instance can be passed directly as a dialog button callback.
 */
class SkipTimeCheckAction(val timeZoneManager: TimeZoneManager, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> timeZoneManager.apply {
                openDateSettings()
                analyticsManager.analytics.logEvent("skip_time_check_go_to_settings_clicked")
            }

            1 -> timeZoneManager.apply {
                state = TimeZoneState.Completed
                settingsState = SettingsState.ContinueSkip

                analyticsManager.logDeviceTimeCheckResult(
                    "skipped",
                    "skipped",
                )

                analyticsManager.analytics.logEvent("skip_time_check_continue_clicked")
            }

            2 -> timeZoneManager.apply {
                // The mismatch is cleared in the repository's scope without waiting, so the
                // settings open before the clearing finishes.
                timeCheckRepository.scope.launch { timeCheckRepository.clearTimeZoneMismatch() }
                openDateSettings()
                analyticsManager.analytics.logEvent("time_zone_mismatch_go_to_settings_clicked")
            }

            else -> timeZoneManager.apply {
                timeCheckRepository.scope.launch { timeCheckRepository.clearTimeZoneMismatch() }
                settingsState = SettingsState.Skip
                val goToSettings = SkipTimeCheckAction(this, 0)
                val continueSkip = SkipTimeCheckAction(this, 1)
                val activity = alertPresenter.activity
                // With no activity attached, no dialog appears, yet both events below are still
                // logged.
                if (activity != null) {
                    Logger.debug("showSkipTimeCheckPopup")
                    activity.showSimpleDialog(
                        activity.getString(2131952898),
                        activity.getString(2131952893),
                        2131952895,
                        goToSettings,
                        2131952897,
                        continueSkip,
                        false,
                        true,
                        true,
                    )
                }
                val analytics = analyticsManager.analytics
                analytics.logEvent("skip_time_check_dialog_shown")
                analytics.logEvent("time_zone_mismatch_skip_clicked")
            }
        }
    }
}
