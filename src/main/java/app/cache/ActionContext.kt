package app.cache

/** Where the app's current payment request came from: nowhere yet, or a link another app opened it with. */
sealed class ActionContext {
    data object None : ActionContext()

    data class OpenedFromExternal(val deeplinkUrl: String) : ActionContext()
}
