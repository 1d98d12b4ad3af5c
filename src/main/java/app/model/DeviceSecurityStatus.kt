package app.model

/** Whether the device failed the security checks (root) when the payment SDK was set up. */
data class DeviceSecurityStatus(val isRooted: Boolean)
