/*
 * Serializable user details that nest the address and phone payloads.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBusinessRequestUserInfo(
    val firstName: String,
    val lastName: String,
    @SerialName("dateofbirth")
    val dateOfBirth: String,
    val address: CreateBusinessRequestAddress,
    val phone: CreateBusinessRequestPhone,
    @SerialName("authData")
    val authRequestId: String,
)
