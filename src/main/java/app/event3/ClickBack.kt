/*
 * Event carrying one screen name; only its type sets it apart from ClickToolbarBack.
 */
package app.event3

data class ClickBack(
    val screenName: String
) : BaseEvent()
