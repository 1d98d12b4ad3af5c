package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable
import status.AuthStatus

/**
 * AuthStatus must itself be serializable, or this class will not compile.
 */
@Serializable
data class StatusResponse(
    val status: AuthStatus,
)
