/*
 * Decodes one entry, reading the JSON key sbi_code into code.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FullBusinessDataSbiCode(
    @SerialName("sbi_code")
    val code: String,
)
