package eu.sydania.lite.common.core

import kotlin.time.Duration

/**
 * As a data class, equality and copy cover both duration and byteSizeData.
 */
data class NetworkDataStatus(val duration: Duration, val byteSizeData: ByteSizeData) {
    val traffic: ByteSizeData get() = byteSizeData
}
