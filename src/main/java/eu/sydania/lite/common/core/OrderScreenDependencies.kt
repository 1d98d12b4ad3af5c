package eu.sydania.lite.common.core

import analytics.Analytics
import app.remoteconfig.RemoteConfigManager
import errors.ErrorLogger

/**
 * Only settingsHelper may be null. Every other dependency must be supplied.
 */
class OrderScreenDependencies(
    val order: SplitBillState,
    val navigator: RemoteConfigManager,
    val analytics: Analytics,
    val settingsHelper: ErrorLogger?,
    val featuresHelper: ErrorLogger,
    val splitSessionStore: SharedPrefsSplitSessionStore,
) {
    private companion object
}
