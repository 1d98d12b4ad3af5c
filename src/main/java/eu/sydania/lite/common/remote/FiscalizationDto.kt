/*
 * Serializable wrapper whose only field, posRT, defaults to null when the input lacks it.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class FiscalizationDto(
    val posRT: PosRTDto? = null,
)
