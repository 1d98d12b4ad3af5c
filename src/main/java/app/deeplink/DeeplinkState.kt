package app.deeplink

import app.session2.ParcelReader

/**
 * Deeplink State
 */
data class DeeplinkState(
    val deeplinkIntent: ParcelReader? = null,
    val showCheckNetwork: Boolean = false
)
