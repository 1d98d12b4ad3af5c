package app.compose2

/** What the force-update screen tells its fragment. */
sealed class ForceUpdateEvent
