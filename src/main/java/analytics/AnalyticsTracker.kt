package analytics

class AnalyticsTracker(val observers: List<AnalyticsListener>) {

    /**
     * Log an event with given params
     *
     * @param eventName to log
     * @param attributes of the event
     */
    fun track(eventName: String, vararg attributes: Pair<String, Any?>) {

        // With a repeated key, mapOf keeps the last value.
        val actualParams = mapOf(*attributes).toMutableMap()
        val analyticsParam = AnalyticsEvent(eventName, actualParams)
        // Every observer receives the same event instance; with no observers this does nothing.
        observers.forEach {
            it.logEvent(analyticsParam)
        }
    }

    companion object {
        /** [track] on [tracker], in the static form that the screens and Java callers use. */
        @JvmStatic
        fun track(tracker: AnalyticsTracker, eventName: String, vararg attributes: Pair<String, Any?>) =
            tracker.track(eventName, *attributes)
    }
}
