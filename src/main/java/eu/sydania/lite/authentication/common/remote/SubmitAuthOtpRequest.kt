/*
 * Serializable one-time-code submission whose otpCode and email properties are serialized under
 * the names confirmationCode and username.
 */
package eu.sydania.lite.authentication.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitAuthOtpRequest(
    val session: String,

    @SerialName("confirmationCode")
    val otpCode: String,

    @SerialName("username")
    val email: String
)
