/*
 * Builds an IBAN check request; iban and tradeNames are written under the JSON keys "IBAN" and
 * "tradeNameList".
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckIbanRequest(
    val name: String,
    @SerialName("IBAN")
    val iban: String,
    val businessTradeName: String,
    @SerialName("tradeNameList")
    val tradeNames: List<String>
)
