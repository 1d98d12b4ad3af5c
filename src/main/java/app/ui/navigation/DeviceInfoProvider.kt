package app.ui.navigation

import app.task.DeferredAction

/** Runs an action inside a named section (CompositeHandler.scheduleOverlayBuild). */
interface DeviceInfoProvider {
    fun runSection(name: String, action: DeferredAction)
}
