/*
 * Pairs a device security status with optional error codes.
 */
package app.model

data class InitFailureInfo(
    val deviceSecurityStatus: DeviceSecurityStatus,
    val errorCodes: ErrorCodes?
)
