package app.deeplink

import app.events.Event

data class DeeplinkError(
    val message: String,
    val parameters: List<Any>
) : Event() {
    /**
     * Prints "Error" instead of the data class name, keeping the same field layout.
     */
    override fun toString(): String = "Error(message=$message, parameters=$parameters)"
}
