/*
 * Decodes a terminal initiation reply; uppercase JSON keys MID, TID and DID map onto lowercase
 * properties.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitiateTerminalResponseDto(
    @SerialName("MID") val mid: String,
    @SerialName("TID") val tid: String,
    @SerialName("DID") val did: String,
    val activationCode: String
)
