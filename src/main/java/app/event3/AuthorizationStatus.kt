package app.event3

/**
 * Whether the business may take payments on this device: free to use, paid, or waiting for its
 * registration to be verified within [CustomConfig.label] to [CustomConfig.detail] days.
 */
sealed class AuthorizationStatus

object FreeConfig : AuthorizationStatus()

object PaidConfig : AuthorizationStatus()

data class CustomConfig(val label: Long, val detail: Long) : AuthorizationStatus()
