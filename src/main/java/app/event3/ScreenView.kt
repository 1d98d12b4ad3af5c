/*
 * Event with a screen name and a nullable map of nullable string values.
 */
package app.event3

data class ScreenView(
    val screenName: String,
    val params : Map<String, String?>?
) : BaseEvent()
