/*
 * Serializable name with a total and an optional tip, null when absent.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ZenneMexKeyValue(
    val name: String,
    val total: Double,
    val tip: Double? = null,
)
