package hosts

/** A screen host that shows the app's dialogs. */
interface DialogHost {
    /** Closes the dialogs it shows, before another one opens. */
    fun dismissDialogs()
}
