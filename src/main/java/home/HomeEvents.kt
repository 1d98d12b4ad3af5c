package home

import app.event3.BaseEvent

/** MainActivity opened a root screen (a start screen, not a deeplink's). */
object InitialScreenShown : BaseEvent()

/** MainActivity came back to the foreground. */
object AppResumed : BaseEvent()
