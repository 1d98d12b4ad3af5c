/*
 * Same shape as ClickBack; the type alone tells these two events apart.
 */
package app.event3

data class ClickToolbarBack(
    val screenName: String
) : BaseEvent()
