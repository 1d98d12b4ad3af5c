package app.deeplink

import app.support.AppUtils

/**
 * Unsupported deeplink
 */
data class DeeplinkUnsupported(
    val parameters: List<*> = ArrayList<Any?>()
) : AppUtils() {
    override fun toString(): String = "Unsupported(parameters=$parameters)"
}
