/*
 * Serializable email-and-code body; the code property is serialized under the key
 * confirmationCode.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitOtpRequest(
    val email: String,
    @SerialName("confirmationCode")
    val code: String
)
