/*
 * Kotlinx-serializable request body holding a single registration token string.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushNotificationTokenRequest(
    val registrationToken: String
)
