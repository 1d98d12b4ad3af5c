package analytics

/** Sends [eventName] with [attributes] to every listener, as [AnalyticsTracker.track] does. */
fun AnalyticsTracker.logEvent(eventName: String, vararg attributes: Pair<String, Any?>) = track(eventName, *attributes)

fun AnalyticsTracker.trackEvent(eventName: String, vararg attributes: Pair<String, Any?>) = track(eventName, *attributes)

/** The same as [AnalyticsTracker.logEvent], for callers that pass the tracker first. */
@JvmName("logEventTo")
fun logEvent(tracker: AnalyticsTracker, eventName: String, vararg attributes: Pair<String, Any?>) = tracker.track(eventName, *attributes)

/** The same as [AnalyticsTracker.trackEvent], for callers that pass the tracker first. */
@JvmName("trackEventTo")
fun trackEvent(tracker: AnalyticsTracker, eventName: String, vararg attributes: Pair<String, Any?>) = tracker.track(eventName, *attributes)
