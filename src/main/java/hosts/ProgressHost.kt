package hosts

/** A screen host that shows a progress overlay over its content. */
interface ProgressHost {
    fun toggleProgress(visible: Boolean, transparentBackground: Boolean)
}
