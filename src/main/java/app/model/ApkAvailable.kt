/*
 * Device state subtype that carries one APK URL string.
 */
package app.model

data class ApkAvailable(
    val apkUrl: String
): DeviceStateBase()
