/*
 * Serializable terminal record read from the JSON keys DID, TID, MID and activationCode; all four
 * are required since none has a default.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YazaraTerminal(
    @SerialName("DID") val deviceId: String,
    @SerialName("TID") val terminalId: String,
    @SerialName("MID") val merchantId: String,
    val activationCode: String,
)
