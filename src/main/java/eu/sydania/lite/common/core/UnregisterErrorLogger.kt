/*
 * Listens for unregister results: success is ignored, and a failure is logged with its message and
 * code wrapped in a RuntimeException.
 */
package eu.sydania.lite.common.core

import com.pelriren.pelnelin.interfaces.UnregisterListener
import com.pelriren.pelnelin.results.PelneLinError
import logging.Logger2

/**
 * [UnregisterListener] that logs unregister failures.
 */
class UnregisterErrorLogger : UnregisterListener {
    override fun onUnregisterSuccess() {
    }

    override fun onUnregisterError(error: PelneLinError) {
        Logger2.error(
            "Error unregistering yazara",
            RuntimeException("errorMessage=${error.errorMessage}, errorCode=${error.errorCode}")
        )
    }
}
