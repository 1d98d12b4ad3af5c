/*
 * Records one parameter's old and new values, plus its change and stability flags.
 */
package app.ui.callback

data class ParameterChange(
    val name: String,
    val type: String,
    val oldValue: Any?,
    val newValue: Any?,
    val changed: Boolean,
    val stable: Boolean
)
