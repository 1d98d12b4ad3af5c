package app.deeplink

import app.session2.ParcelReader
import app.support.AppUtils

/**
 * Successful deeplink detection
 */
data class DeeplinkSuccess(
    val deeplinkIntent: ParcelReader,
    val parameters: List<*>
) : AppUtils() {
    override fun toString(): String = "Success(deeplinkIntent=$deeplinkIntent, parameters=$parameters)"
}
