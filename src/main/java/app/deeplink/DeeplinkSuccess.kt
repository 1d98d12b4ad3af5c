package app.deeplink

import app.session2.ParcelReader

/**
 * Successful deeplink detection
 */
data class DeeplinkSuccess(
    val deeplinkIntent: ParcelReader,
    val parameters: List<*>
) : DeeplinkResult() {
    /** The parsed request, as the deeplink handler keeps it. */
    val action: ParcelReader get() = deeplinkIntent

    override fun toString(): String = "Success(deeplinkIntent=$deeplinkIntent, parameters=$parameters)"
}
