/*
 * Is the view model for the system-alert-window screen, starting from the SystemAlertWindowState
 * object. buildFlow returns an empty flow, so this class emits no further states of its own.
 */
package app.systemalert

import app.receipt2.AnalyticsLogger
import app.state.BaseViewModel
import app.systemalert.model.SystemAlertWindowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.platform.SystemAlertWindowPermissionHelper

class SystemAlertWindowViewModel (val systemAlertWindowPermissionHelper: SystemAlertWindowPermissionHelper,
    val homeAnalytics: AnalyticsLogger)
    : BaseViewModel<SystemAlertWindowState>(SystemAlertWindowState) {

    override fun buildFlow(): Flow<SystemAlertWindowState> {
        return emptyFlow()
    }

    companion object
}
