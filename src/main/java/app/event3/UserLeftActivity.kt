/*
 * Another event carrying only a screen name, shaped like ClickBack.
 */
package app.event3

data class UserLeftActivity(
    val screenName: String
) : BaseEvent()
