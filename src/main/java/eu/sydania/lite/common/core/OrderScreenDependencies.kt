package eu.sydania.lite.common.core

import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.logging.ErrorLogger
import app.model.CalculatorData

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
    /** Charges one share of the split bill: a card sale of [amountCents] through the sale flow; the share stays in flight until its result is recorded. */
    fun launchPayment(amountCents: Long) {
        order.inFlightAmount = amountCents
        navigator.processSale(CalculatorData(amountCents, 0L), false)
    }

    private companion object
}
