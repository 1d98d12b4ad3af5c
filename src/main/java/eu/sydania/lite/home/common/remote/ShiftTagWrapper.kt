/*
 * Pairs one tag name with its key-value entries for a shift's tag breakdown.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ShiftTagWrapper(
    val name: String,
    val values: List<ZenneMexKeyValue>
)
