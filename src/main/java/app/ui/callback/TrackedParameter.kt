/*
 * Carries the same fields as ParameterChange: name, type, old and new values, and both flags.
 */
package app.ui.callback

data class TrackedParameter(
    val name: String,
    val type: String,
    val oldValue: Any?,
    val newValue: Any?,
    val changed: Boolean,
    val stable: Boolean
)
