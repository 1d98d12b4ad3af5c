/*
 * Error outcome of a deeplink, carrying a message and related values.
 */
package app.deeplink

data class DeeplinkError(
    val message: String,
    val parameters: List<Any>
) : DeeplinkResult() {
    override fun toString(): String = "Error(message=$message, parameters=$parameters)"
}
