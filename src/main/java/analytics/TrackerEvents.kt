package analytics

/** Sends [eventName] with [attributes] to every listener, as [AnalyticsTracker.track] does. */
fun AnalyticsTracker.logEvent(eventName: String, vararg attributes: Pair<String, Any?>) = track(eventName, *attributes)

fun AnalyticsTracker.trackEvent(eventName: String, vararg attributes: Pair<String, Any?>) = track(eventName, *attributes)
