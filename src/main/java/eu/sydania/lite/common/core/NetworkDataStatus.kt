/*
 * Pairs a Duration with a ByteSizeData amount; traffic returns byteSizeData, and of converts
 * milliseconds, so 1500 becomes 1.5s.
 */
package eu.sydania.lite.common.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class NetworkDataStatus(val duration: Duration, val byteSizeData: ByteSizeData) {
    val traffic: ByteSizeData get() = byteSizeData

    companion object {
        /** For Java callers, which cannot pass a Duration. */
        @JvmStatic
        fun of(durationMillis: Long, byteSizeData: ByteSizeData) =
            NetworkDataStatus(durationMillis.milliseconds, byteSizeData)
    }
}
