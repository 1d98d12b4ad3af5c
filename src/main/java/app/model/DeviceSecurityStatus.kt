package app.model

/** Whether the device failed the security checks (root) when the payment SDK was set up. */
data class DeviceSecurityStatus(
    val isRooted: Boolean,
    // What the init-failure dialog reports: developer options, a battery too low at the failure.
    val developerOptionsOn: Boolean = false,
    val batteryLevelError: Boolean = false,
    val batteryLevelAtInitFailure: Int? = null,
)
