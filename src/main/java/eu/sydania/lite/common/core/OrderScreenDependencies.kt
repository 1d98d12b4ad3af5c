package eu.sydania.lite.common.core

import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.logging.ErrorLogger

/**
 * Only settingsHelper may be null. Every other dependency must be supplied.
 */
class OrderScreenDependencies(
    val order: SplitBillState,
    val navigator: RemoteConfigManager,
    val analytics: AnalyticsLogger,
    val settingsHelper: ErrorLogger?,
    val featuresHelper: ErrorLogger,
    val splitSessionStore: SharedPrefsSplitSessionStore,
) {
    private companion object
}
