package analytics

class AnalyticsTracker(val observers: List<AnalyticsListener>) {

    /**
     * Log an event with given params
     *
     * @param eventName to log
     * @param parameters of the event
     */
    fun track(eventName: String, vararg parameters: Pair<String, Any?>) {

        // With a repeated key, mapOf keeps the last value.
        val actualParams = mapOf(*parameters).toMutableMap()
        val analyticsParam = AnalyticsEvent(eventName, actualParams)
        // Every observer receives the same event instance; with no observers this does nothing.
        observers.forEach {
            it.logEvent(analyticsParam)
        }
    }
}
