package analytics

/**
 * Data class to represent an analytic event
 *
 * @param name of the event
 * @param parameters to the event
 */
data class AnalyticsEvent(
    val name: String,
    val parameters: Map<*, *>?,
) {

}
