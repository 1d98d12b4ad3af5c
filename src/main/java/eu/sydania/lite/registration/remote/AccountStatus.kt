package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State of a registered account: still pending, or created. */
@Serializable
enum class AccountStatus { @SerialName("pending") Pending, @SerialName("created") Created }
