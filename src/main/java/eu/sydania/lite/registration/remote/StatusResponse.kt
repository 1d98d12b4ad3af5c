package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/**
 * AccountStatus must itself be serializable, or this class will not compile.
 */
@Serializable
data class StatusResponse(
    val status: AccountStatus,
)
