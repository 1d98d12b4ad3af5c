/*
 * Represents an unsupported deeplink result, keeping its parameters, which default to an empty
 * list.
 */
package app.deeplink

/**
 * Unsupported deeplink
 */
data class DeeplinkUnsupported(
    val parameters: List<*> = ArrayList<Any?>()
) : DeeplinkResult() {
    override fun toString(): String = "Unsupported(parameters=$parameters)"
}
