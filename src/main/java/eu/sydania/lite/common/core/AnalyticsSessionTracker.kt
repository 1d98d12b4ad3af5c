package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import mixpanel.MixpanelAnalyticsEventHandler

/** The payment analytics of the card reader (the processor "yazara"). */
class AnalyticsSessionTracker(
    val analytics: AnalyticsTracker,
    mixpanelAnalyticsEventHandler: MixpanelAnalyticsEventHandler,
    splitOrder: SplitBillState,
) : TransactionAnalytics(analytics, mixpanelAnalyticsEventHandler, splitOrder)
